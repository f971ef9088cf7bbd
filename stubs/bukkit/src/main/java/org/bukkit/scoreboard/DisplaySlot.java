// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	/**
	 * Bukkit also has BELOW_NAME and PLAYER_LIST.
	 */
	SIDEBAR
}
