// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {
	public InvalidDescriptionException(Throwable cause, String message) {
		super(message, cause);
	}

	public InvalidDescriptionException(String message) {
		super(message);
	}
}
