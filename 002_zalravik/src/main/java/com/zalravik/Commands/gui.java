/*
 * Subcommand that builds a new MainGUI and opens it for a sender with fakelobbydeluxe.gui or op.
 * Anyone else gets NO_PERMISSION from the language file, run through Message.replace for that
 * player.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Lang;
import com.zalravik.GUIs.MainGUI;
import com.zalravik.Utils.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the main menu, from which every other menu is reached.
 */
public class gui implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("fakelobbydeluxe.gui") || p.isOp()) {
			new MainGUI().createMenu(p);
		} else {
			p.sendMessage(Message.replace(p,Lang.get().getString("NO_PERMISSION")));
		}
		return false;
	}

}
