// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, PICKUP_HALF, MOVE_TO_OTHER_INVENTORY
}
