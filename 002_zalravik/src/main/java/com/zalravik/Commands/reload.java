/*
 * Subcommand that, for a sender with fakelobbydeluxe.reload or op, reloads the plugin config and
 * then the Lang, Data and Menus files, and confirms with RELOAD_SUCCESSFUL. Anyone else gets
 * NO_PERMISSION.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Data;
import com.zalravik.Files.Lang;
import com.zalravik.Files.Menus;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Reads the config and the three data files again from disk.
 */
public class reload implements CommandInterface {

	private static Plugin plugin = main.getPlugin(main.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("fakelobbydeluxe.reload") || p.isOp()) {
			// Config first, then language, data and menus; the confirmation is read after
			// Lang.reload, so an edited RELOAD_SUCCESSFUL text shows at once.
			plugin.reloadConfig();
			Lang.reload();
			Data.reload();
			Menus.reload();
			p.sendMessage(Message.replace(p,Lang.get().getString("RELOAD_SUCCESSFUL")));
		} else {
			p.sendMessage(Message.replace(p,Lang.get().getString("NO_PERMISSION")));
		}
		return false;
	}

}
