// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
	void sendMessage(String message);
	String getName();
}
