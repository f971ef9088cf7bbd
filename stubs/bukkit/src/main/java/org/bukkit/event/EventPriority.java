// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Only two of Bukkit's six priorities.
	 */
	LOWEST, NORMAL
}
