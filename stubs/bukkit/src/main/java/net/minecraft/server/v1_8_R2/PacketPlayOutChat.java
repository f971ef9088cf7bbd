// Stand-in for the Minecraft server (v1_8_R2).
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutChat implements Packet<Object> {
	/**
	 * This stub ignores the arguments; the server's packet keeps them.
	 */
	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
	}
}
