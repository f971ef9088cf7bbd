// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFirework;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.weather.WeatherChangeEvent;

/** One flat world without blocks: weather, a spawn point and the fireworks in flight. */
public class CraftWorld implements World {
	private final CraftServer server;
	private final String name;
	private boolean storm;
	private int weatherDuration = 168000;
	final List<CraftFirework> fireworks = new ArrayList<CraftFirework>();

	CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override public String getName() { return name; }
	/**
	 * Always the same fixed point, not a spawn that can be set.
	 */
	public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
	@Override public boolean hasStorm() { return storm; }
	@Override public void setWeatherDuration(int duration) { weatherDuration = duration; }

	public void setStorm(boolean hasStorm) {
		if (storm == hasStorm) return;
		WeatherChangeEvent event = new WeatherChangeEvent(this, hasStorm);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			server.print("cancelled: WeatherChangeEvent");
			return;
		}
		storm = hasStorm;
		// The durations are fixed at 12000 ticks of storm and 168000 of clear, where the server
		// picks them at random.
		weatherDuration = storm ? 12000 : 168000;
		server.print("weather: " + (storm ? "storm" : "clear"));
	}

	@Override
	public Entity spawnEntity(Location loc, EntityType type) {
		if (type == EntityType.FIREWORK) {
			CraftFirework firework = new CraftFirework(server, loc);
			fireworks.add(firework);
			return firework;
		}
		return new CraftEntity(server, loc, type);
	}

	void tick() {
		if (--weatherDuration <= 0) setStorm(!storm);
		for (CraftFirework f : new ArrayList<CraftFirework>(fireworks)) f.tick();
	}
}
