// Stand-in for the Minecraft server (v1_8_R2).
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityPlayer;

public abstract class CraftPlayer implements org.bukkit.entity.Player {
	/**
	 * Always null here; CraftBukkit returns the player's server entity.
	 */
	public EntityPlayer getHandle() {
		return null;
	}
}
