/*
 * Suggests subcommand names for the first argument only, filtered by the sender's permissions.
 * Holders of bitcoindeluxe.admin get the full set. Holders of any one of five basic permissions
 * get the five player subcommands. Anyone else, and every argument position after the first, gets
 * an empty list.
 */
package com.zalravik.Commands.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.util.StringUtil;

public class CommandTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		final List<String> completions = new ArrayList<String>();
		final List<String> commands = new ArrayList<String>();

		if (args.length == 1) {
			if (sender.hasPermission("bitcoindeluxe.admin")) {
				commands.add("balance");
				commands.add("buy");
				commands.add("give");
				commands.add("sell");
				commands.add("price");
				commands.add("reload");
				commands.add("take");
				commands.add("help");
				commands.add("save");
				commands.add("view");
				commands.add("reset");
				// copyPartialMatches keeps the names that start with the typed text, ignoring
				// case, so typing "b" offers balance and buy. The matches are sorted just before
				// return.
				StringUtil.copyPartialMatches(args[0], commands, completions);
			} else if (sender.hasPermission("bitcoindeluxe.balance") || sender.hasPermission("bitcoindeluxe.buy")
					|| sender.hasPermission("bitcoindeluxe.sell") || sender.hasPermission("bitcoindeluxe.price")
					|| sender.hasPermission("bitcoindeluxe.help")) {
				commands.add("balance");
				commands.add("buy");
				commands.add("sell");
				commands.add("price");
				commands.add("help");
				StringUtil.copyPartialMatches(args[0], commands, completions);
			}
		}
		Collections.sort(completions);
		return completions;
	}

}
