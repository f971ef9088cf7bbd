// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Only five types here; Bukkit lists many more.
	 */
	DROPPED_ITEM, PRIMED_TNT, FIREWORK, CREEPER, PLAYER
}
