/*
 * Sends the Title.title and Title.subtitle strings from the plugin config to the sender through
 * the MainAPI that main chose at startup. This needs the title permission or op; anyone else gets
 * NO_PERMISSION.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class title implements CommandInterface {

	private static main plugin = main.getPlugin(main.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("fakelobbydeluxe.title") || p.isOp()) {
			plugin.getMainAPI().sendTitle(plugin.getConfig().getString("Title.title"), plugin.getConfig().getString("Title.subtitle"), p);
		} else {
			p.sendMessage(Message.replace(p,Lang.get().getString("NO_PERMISSION")));
		}
		return false;
	}

}
