// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {
	public InvalidPluginException(Throwable cause) {
		super(cause);
	}

	public InvalidPluginException(String message) {
		super(message);
	}
}
