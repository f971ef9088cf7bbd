// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit;


import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	String getName();
	Entity spawnEntity(Location loc, EntityType type);
	boolean hasStorm();
	void setWeatherDuration(int duration);
}
