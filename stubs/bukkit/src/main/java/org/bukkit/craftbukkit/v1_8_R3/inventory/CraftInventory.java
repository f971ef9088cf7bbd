// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A change of a named item while a player looks at it shows as a new `slot N: name` line. */
public class CraftInventory implements Inventory {
	private final ItemStack[] items;
	private final String title;

	public CraftInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	@Override public int getSize() { return items.length; }
	@Override public String getTitle() { return title; }
	@Override public ItemStack getItem(int index) { return items[index]; }

	@Override
	public void setItem(int index, ItemStack item) {
		String before = name(items[index]);
		items[index] = item == null ? null : item.clone();
		String after = name(items[index]);
		if (after.equals(before)) return;
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getOpenInventory().getTopInventory() == this) ((CraftPlayer) p).show("slot " + index + ": " + (after.isEmpty() ? "empty" : after));
		}
	}

	@Override
	public void clear() {
		for (int i = 0; i < items.length; i++) setItem(i, null);
	}

	/** The display name the player sees on an item, colour codes stripped; "" when none. */
	public static String name(ItemStack item) {
		if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) return "";
		return ChatColor.stripColor(item.getItemMeta().getDisplayName()).trim();
	}
}
