// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class CraftOfflinePlayer implements OfflinePlayer {
	private final CraftServer server;
	private final String name;
	private final UUID uuid;

	public CraftOfflinePlayer(CraftServer server, String name, UUID uuid) {
		this.server = server;
		this.name = name;
		this.uuid = uuid;
	}

	@Override public String getName() { return name; }
	@Override public UUID getUniqueId() { return uuid; }
	@Override public boolean isOp() { return name != null && server.isOp(name); }
}
