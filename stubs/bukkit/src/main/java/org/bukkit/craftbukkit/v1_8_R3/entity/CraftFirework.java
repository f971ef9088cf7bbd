// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

/** Flies for 10 ticks per power level plus 10, then bursts: every player in the world sees it. */
public class CraftFirework extends CraftEntity implements Firework {
	private FireworkMeta meta;
	private int life;
	private boolean done;

	public CraftFirework(CraftServer server, Location location) {
		super(server, location, EntityType.FIREWORK);
		meta = (FireworkMeta) server.getItemFactory().getItemMeta(Material.FIREWORK);
	}

	@Override public FireworkMeta getFireworkMeta() { return (FireworkMeta) meta.clone(); }

	@Override
	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = (FireworkMeta) meta.clone();
	}

	@Override
	public void detonate() {
		if (done) return;
		done = true;
		StringBuilder text = new StringBuilder("firework:");
		for (FireworkEffect effect : meta.getEffects()) text.append(' ').append(effect);
		text.append(" power ").append(meta.getPower());
		for (Player p : server.getOnlinePlayers()) ((CraftPlayer) p).show(text.toString());
		server.fireworkDone(this);
	}

	public void tick() {
		// The lifetime is fixed, so power 1 bursts on tick 21; the server adds a few random ticks.
		if (++life > 10 * (meta.getPower() + 1)) detonate();
	}
}
