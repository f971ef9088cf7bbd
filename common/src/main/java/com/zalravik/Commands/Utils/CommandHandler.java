package com.zalravik.Commands.Utils;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Hands the plugin's one command to the subcommand named by its first argument; with no argument,
 * or one that names no subcommand, to the executor registered under the command's own name.
 */
public class CommandHandler implements CommandExecutor {

	/**
	 * Lookups lowercase the first argument, so only names registered in lowercase can be reached.
	 */
	private HashMap<String, CommandInterface> commands = new HashMap<String, CommandInterface>();

	public void register(String name, CommandInterface cmd) {
		commands.put(name, cmd);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Subcommands get the full args and answer the sender themselves; they all return false,
		// so true is returned here to keep Bukkit from printing the usage line.
		if (args.length > 0 && commands.containsKey(args[0].toLowerCase())) {
			// Subcommands receive the full args, their own name included at args[0].
			commands.get(args[0].toLowerCase()).onCommand(sender, cmd, commandLabel, args);
		} else {
			// The command's own name must be registered, or get returns null.
			commands.get(cmd.getName()).onCommand(sender, cmd, commandLabel, args);
		}
		return true;
	}

}
