// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;

public class CraftItem extends CraftEntity implements Item {
	public CraftItem(CraftServer server, Location location) {
		super(server, location, EntityType.DROPPED_ITEM);
	}
}
