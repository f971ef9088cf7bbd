// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event.inventory;

public enum InventoryType {
	;

	public enum SlotType {
		CONTAINER, OUTSIDE
	}
}
