// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class PotionEffectType {
	private static final Map<String, PotionEffectType> byName = new HashMap<String, PotionEffectType>();

	static {
		for (String name : ("SPEED SLOW FAST_DIGGING SLOW_DIGGING INCREASE_DAMAGE HEAL HARM JUMP CONFUSION REGENERATION DAMAGE_RESISTANCE "
				+ "FIRE_RESISTANCE WATER_BREATHING INVISIBILITY BLINDNESS NIGHT_VISION HUNGER WEAKNESS POISON WITHER HEALTH_BOOST ABSORPTION SATURATION").split(" ")) {
			byName.put(name, new PotionEffectType(name) {
			});
		}
	}

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The 1.8.8 effects only: a later name gives null. */
	public static PotionEffectType getByName(String name) {
		// A null name throws NullPointerException here, whereas Bukkit rejects it with
		// IllegalArgumentException.
		return byName.get(name.toUpperCase(Locale.ENGLISH));
	}
}
