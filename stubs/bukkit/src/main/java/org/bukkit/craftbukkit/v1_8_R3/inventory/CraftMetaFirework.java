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
		if (effect == null) throw new IllegalArgumentException("Effect cannot be null");
		effects.add(effect);
	}


	@Override public List<FireworkEffect> getEffects() { return new ArrayList<FireworkEffect>(effects); }
	@Override public int getPower() { return power; }

	@Override
	public void setPower(int power) {
		if (power < 0) throw new IllegalArgumentException("Power cannot be less than zero: " + power);
		if (power >= 0x80) throw new IllegalArgumentException("Power cannot be more than 127: " + power);
		this.power = power;
	}

	@Override
	public CraftMetaFirework clone() {
		CraftMetaFirework clone = (CraftMetaFirework) super.clone();
		clone.effects = getEffects();
		return clone;
	}
}
