/*
 * Tab completion for the command's first argument. It offers those of seven subcommand names for
 * which the sender holds fakelobbydeluxe plus the name as a permission, or is op. The names are
 * filtered by the typed prefix and returned sorted; other positions get an empty list.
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

		// Suggestions are given only for the first argument: the subcommands the sender may run.
		if (args.length == 1) {
			for (String x : new String[] {"setspawn", "reload", "version", "motd", "gui", "actionbar", "title"}) {
				if (sender.hasPermission("fakelobbydeluxe." + x) || sender.isOp()) {
					commands.add(x);
				}
			}
			// copyPartialMatches keeps names that start with args[0], ignoring case, so "re" gives
			// reload.
			StringUtil.copyPartialMatches(args[0], commands, completions);
		}
		Collections.sort(completions);
		return completions;
	}

}
