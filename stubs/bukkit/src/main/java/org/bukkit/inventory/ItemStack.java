// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Unlike Bukkit, no setters or equals here, so stacks compare by identity.
 */
public class ItemStack implements Cloneable {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }

	public ItemMeta getItemMeta() {
		return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : Bukkit.getItemFactory().asMetaFor(itemMeta, type);
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack clone = new ItemStack(type, amount, durability);
		if (meta != null) clone.meta = meta.clone();
		return clone;
	}
}
