// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftEntity implements Entity {
	protected final CraftServer server;
	protected Location location;
	private final EntityType type;
	private final UUID id = UUID.randomUUID();

	public CraftEntity(CraftServer server, Location location, EntityType type) {
		this.server = server;
		this.location = location.clone();
		this.type = type;
	}

	@Override public Location getLocation() { return location.clone(); }
	@Override public World getWorld() { return location.getWorld(); }
	@Override public UUID getUniqueId() { return id; }
	@Override public EntityType getType() { return type; }

	@Override
	public boolean teleport(Location location) {
		// Always succeeds here; the server returns false for a dead entity or one with a
		// passenger.
		this.location = location.clone();
		return true;
	}
}
