package com.zalravik.Utils;

import com.zalravik.Utils.Utils.GuiUtils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

/**
 * Places named items in a menu; a null lore leaves the item without one.
 */
public class GUI {

	public static Inventory createInventory(String title, int size) {
		return GuiUtils.createInventory(title, size);
	}

	public static void createItem(Inventory i, Material material, int data, int amount, int slot, String name, List<String> lore) {
		// This replaces whatever the slot held. The slot must lie inside the inventory's size.
		i.setItem(slot, GuiUtils.createItem(material.name(), data, amount, name, lore));
	}

	public static void createSkull(Inventory i, String texture, String name, List<String> lore, int slot) {
		// Skulls are always made as a stack of one.
		i.setItem(slot, GuiUtils.createSkull(texture, 1, name, lore));
	}
}
