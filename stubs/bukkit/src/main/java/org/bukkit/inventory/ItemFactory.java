// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {
	ItemMeta getItemMeta(Material material);
	ItemMeta asMetaFor(ItemMeta meta, Material material) throws IllegalArgumentException;
}
