// Stand-in for the Minecraft server (v1_11_R1).
package org.bukkit.craftbukkit.v1_11_R1.entity;

import net.minecraft.server.v1_11_R1.EntityPlayer;

public abstract class CraftPlayer implements org.bukkit.entity.Player {
	/**
	 * Always null here; CraftBukkit returns the player's server entity.
	 */
	public EntityPlayer getHandle() {
		return null;
	}
}
