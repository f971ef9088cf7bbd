// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.potion;

public class PotionEffect {
	private final int amplifier;
	private final int duration;
	private final PotionEffectType type;

	/**
	 * Bukkit rejects a null type with IllegalArgumentException, but this stub stores it.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int getAmplifier() { return amplifier; }
	public int getDuration() { return duration; }
	public PotionEffectType getType() { return type; }
}
