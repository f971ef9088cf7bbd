// Stand-in for the Minecraft server (v1_10_R1).
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTitle implements Packet<Object> {
	/**
	 * This stub ignores the arguments; the server's packet keeps them.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
	}

	public static enum EnumTitleAction {
		TITLE, SUBTITLE
	}
}
