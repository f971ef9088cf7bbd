package com.zalravik.Commands.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Contract for subcommands registered with the command handler; same shape as the Bukkit executor
 * method.
 */
public interface CommandInterface {
	
	public abstract boolean onCommand(CommandSender paramCommandSender, Command paramCommand, String paramString, String[] paramArrayOfString);
	
}
