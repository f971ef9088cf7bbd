// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet<Object> {
	IChatBaseComponent a;
	byte b;

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		a = component;
		b = position;
	}
}
