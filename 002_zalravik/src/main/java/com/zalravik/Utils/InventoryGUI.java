package com.zalravik.Utils;

import org.bukkit.inventory.ItemStack;

/**
 * Menus tell their items apart by display name.
 */
public class InventoryGUI {

	public static boolean getClickedItem(ItemStack item, String name) {
		// The match is exact, colour codes included. An item without meta or display name never
		// matches.
		return item.hasItemMeta() && item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(name);
	}
}
