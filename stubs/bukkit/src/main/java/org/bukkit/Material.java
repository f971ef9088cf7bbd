// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public enum Material {
	/**
	 * Far fewer constants than Bukkit, so most names give null.
	 */
	AIR, STONE, NOTE_BLOCK, WOOL, BARRIER, STAINED_GLASS_PANE, ARROW, REDSTONE, MILK_BUCKET, PAPER, SLIME_BALL, INK_SACK, ENDER_PEARL, BLAZE_ROD, POTION, BLAZE_POWDER, MAGMA_CREAM, EMERALD, SKULL_ITEM, NETHER_STAR, FIREWORK, FIREWORK_CHARGE;

	private static final Map<String, Material> BY_NAME = new HashMap<String, Material>();

	static {
		for (Material m : values()) BY_NAME.put(m.name(), m);
	}

	public static Material getMaterial(String name) {
		return BY_NAME.get(name);
	}
}
