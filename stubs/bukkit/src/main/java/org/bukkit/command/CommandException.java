// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.command;

public class CommandException extends RuntimeException {
	public CommandException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
