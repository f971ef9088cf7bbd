/*
 * Single method each subcommand class implements, taking Bukkit's usual command arguments.
 */
package com.zalravik.Commands.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandInterface {
	
	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
	
}
