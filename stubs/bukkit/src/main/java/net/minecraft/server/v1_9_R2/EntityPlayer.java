// Stand-in for the Minecraft server (v1_9_R2).
package net.minecraft.server.v1_9_R2;

public class EntityPlayer {
	public PlayerConnection playerConnection;
}
