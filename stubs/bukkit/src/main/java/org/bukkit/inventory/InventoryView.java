// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
	public abstract Inventory getTopInventory();
	public abstract Inventory getBottomInventory();
	public abstract HumanEntity getPlayer();

	public void setItem(int slot, ItemStack item) {
		if (slot < getTopInventory().getSize()) getTopInventory().setItem(convertSlot(slot), item);
		else if (slot >= 0) getBottomInventory().setItem(convertSlot(slot), item);
	}

	public ItemStack getItem(int slot) {
		if (slot < 0) return null;
		if (slot < getTopInventory().getSize()) return getTopInventory().getItem(convertSlot(slot));
		return getBottomInventory().getItem(convertSlot(slot));
	}

	/**
	 * Only subtracts the top size; Bukkit also remaps bottom slots, putting the hotbar first.
	 */
	public final int convertSlot(int rawSlot) {
		int size = getTopInventory().getSize();
		return rawSlot < size ? rawSlot : rawSlot - size;
	}

	public final String getTitle() {
		return getTopInventory().getTitle();
	}
}
