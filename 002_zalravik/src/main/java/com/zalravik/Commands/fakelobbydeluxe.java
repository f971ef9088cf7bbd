/*
 * Shows the HELP_MESSAGE entry from the language file to a player who holds the admin permission
 * or is op, and the NO_PERMISSION text to anyone else. Every line passes through Message.replace
 * for that player.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fakelobbydeluxe implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("fakelobbydeluxe.admin") || p.isOp()) {
			// HELP_MESSAGE may be a single string or a list; a list is sent as one chat message
			// per entry, in order.
			if (Lang.get().isString("HELP_MESSAGE")) {
				p.sendMessage(Message.replace(p,Lang.get().getString("HELP_MESSAGE")));
	        } else if (Lang.get().isList("HELP_MESSAGE")) {
	            for (String x : Lang.get().getStringList("HELP_MESSAGE")) {
	            	p.sendMessage(Message.replace(p,x));
	            }
	            return false;
	        }
		} else {
			p.sendMessage(Message.replace(p,Lang.get().getString("NO_PERMISSION")));
		}
		return false;
	}

}
