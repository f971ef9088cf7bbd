/*
 * Subcommand that, for a sender with fakelobbydeluxe.motd or op, sends each line of the config's
 * Motd list through Message.replace. Anyone else gets the NO_PERMISSION language line.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Shows the sender each line of the configured motd, as players see it on joining.
 */
public class motd implements CommandInterface {

	private static Plugin plugin = main.getPlugin(main.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("fakelobbydeluxe.motd") || p.isOp()) {
			// Each list entry becomes its own chat line; with no Motd key, Bukkit's getStringList
			// returns an empty list, so nothing is sent.
			for (String x : plugin.getConfig().getStringList("Motd")) {
				p.sendMessage(Message.replace(p, x));
			}
		} else {
			p.sendMessage(Message.replace(p,Lang.get().getString("NO_PERMISSION")));
		}
		return false;
	}

}
