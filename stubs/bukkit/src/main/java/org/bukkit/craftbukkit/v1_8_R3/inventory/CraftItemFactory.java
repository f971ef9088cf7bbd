// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemFactory implements ItemFactory {
	@Override
	public ItemMeta getItemMeta(Material material) {
		if (material == Material.AIR) return null;
		if (material == Material.SKULL_ITEM) return new CraftMetaSkull();
		if (material == Material.FIREWORK) return new CraftMetaFirework();
		return new CraftMetaItem();
	}

	@Override
	public ItemMeta asMetaFor(ItemMeta meta, Material material) {
		ItemMeta fresh = getItemMeta(material);
		if (fresh == null) return null;
		if (fresh.getClass() == meta.getClass()) return meta.clone();
		// Only name and lore carry over; the server also keeps enchantments and other shared data.
		fresh.setDisplayName(meta.getDisplayName());
		fresh.setLore(meta.getLore());
		return fresh;
	}
}
