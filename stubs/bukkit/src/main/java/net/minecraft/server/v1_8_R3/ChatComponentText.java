// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
	private final String b;

	public ChatComponentText(String s) {
		b = s;
	}

	@Override
	public String c() {
		return b;
	}
}
