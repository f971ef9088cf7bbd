package com.zalravik.Utils.Enums;

import org.bukkit.Sound;

/**
 * Sounds by their 1.8 name; each also names what later servers call it, so getSound finds the one
 * the running server has.
 */
public enum Sounds {

	VILLAGER_NO("VILLAGER_NO", "ENTITY_VILLAGER_NO");

	private String[] names;

	Sounds(String... names) {
		this.names = names;
	}

	/**
	 * Null when the running server knows none of the names.
	 */
	public Sound getSound() {
		for (String name : names) {
			try {
				// The first name the server knows wins; an unknown one throws and the next is
				// tried.
				return Sound.valueOf(name);
			} catch (IllegalArgumentException e) {
			}
		}
		// Callers must check for null before playing it.
		return null;
	}
}
