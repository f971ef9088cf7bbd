// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event.inventory;

public enum ClickType {
	/**
	 * Three of Bukkit's many click types.
	 */
	LEFT, SHIFT_LEFT, RIGHT
}
