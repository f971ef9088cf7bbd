// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

public enum ServicePriority {
	/**
	 * Only Normal of Bukkit's five priorities.
	 */
	Normal
}
