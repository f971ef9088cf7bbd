// Stand-in for the Minecraft server (v1_10_R1).
package net.minecraft.server.v1_10_R1;

public class EntityPlayer {
	public PlayerConnection playerConnection;
}
