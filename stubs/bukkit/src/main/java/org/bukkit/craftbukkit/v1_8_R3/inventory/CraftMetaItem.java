// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * Equality is identity here, unlike the server, where metas with the same data are equal.
 */
public class CraftMetaItem implements ItemMeta {
	private String displayName;
	private List<String> lore;

	@Override public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
	@Override public String getDisplayName() { return displayName; }
	@Override public void setDisplayName(String name) { displayName = name; }
	@Override public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
	@Override public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem clone = (CraftMetaItem) super.clone();
			clone.lore = getLore();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
