// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet<Object> {
	IChatBaseComponent a;
	byte b;

	public PacketPlayOutChat() {
	}

	public PacketPlayOutChat(IChatBaseComponent component) {
		this(component, (byte) 1);
	}

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		a = component;
		b = position;
	}
}
