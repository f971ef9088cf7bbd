/*
 * Subcommand that shows ActionBar.message from the config through the plug-in's main API when the
 * sender holds fakelobbydeluxe.actionbar or is op. Anyone else gets the NO_PERMISSION language
 * line passed through Message.replace.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends the configured action bar message to the sender only.
 */
public class actionbar implements CommandInterface {

	/**
	 * Resolved once when the class loads and shared by every call.
	 */
	private static main plugin = main.getPlugin(main.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("fakelobbydeluxe.actionbar") || p.isOp()) {
			plugin.getMainAPI().sendActionBar(plugin.getConfig().getString("ActionBar.message"), p);
		} else {
			p.sendMessage(Message.replace(p,Lang.get().getString("NO_PERMISSION")));
		}
		return false;
	}

}
