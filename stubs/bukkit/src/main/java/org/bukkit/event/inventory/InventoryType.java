// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, PLAYER, CRAFTING;

	public enum SlotType {
		CONTAINER, OUTSIDE
	}
}
