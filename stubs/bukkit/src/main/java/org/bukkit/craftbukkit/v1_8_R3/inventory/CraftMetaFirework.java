// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class CraftMetaFirework extends CraftMetaItem implements FireworkMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	@Override
	public void addEffect(FireworkEffect effect) {
		// A null effect is stored here; the server rejects it with IllegalArgumentException.
		effects.add(effect);
	}


	@Override public List<FireworkEffect> getEffects() { return new ArrayList<FireworkEffect>(effects); }
	@Override public int getPower() { return power; }

	@Override
	public void setPower(int power) {
		// A 1.8.8 server refuses this too.
		if (power < 0 || power > 127) throw new IllegalArgumentException("firework power " + power + " is out of 0 to 127");
		this.power = power;
	}

	@Override
	public CraftMetaFirework clone() {
		CraftMetaFirework clone = (CraftMetaFirework) super.clone();
		clone.effects = getEffects();
		return clone;
	}
}
