// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet<Object> {
	EnumTitleAction a;
	IChatBaseComponent b;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
		this(action, component, -1, -1, -1);
	}

	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
		this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
	}

	/**
	 * Unlike the server's packet, this drops the three fade times.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
		a = action;
		b = component;
	}

	public static enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}
}
