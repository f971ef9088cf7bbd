// Stand-in for the Minecraft server (v1_8_R2).
package net.minecraft.server.v1_8_R2;

public class EntityPlayer {
	public PlayerConnection playerConnection;
}
