// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.ChatColor;

/** Shows the chat, action-bar and title packets to the player as lines. */
public class PlayerConnection {
	public final EntityPlayer player;

	public PlayerConnection(EntityPlayer player) {
		this.player = player;
	}

	/**
	 * Other packets are ignored here, whereas the server sends every packet to the client.
	 */
	public void sendPacket(Packet<?> packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			player.getBukkitEntity().show((chat.b == 2 ? "actionbar: " : "chat: ") + text(chat.a));
		} else if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if (title.a == PacketPlayOutTitle.EnumTitleAction.TITLE) player.getBukkitEntity().show("title: " + text(title.b));
			else if (title.a == PacketPlayOutTitle.EnumTitleAction.SUBTITLE) player.getBukkitEntity().show("subtitle: " + text(title.b));
		}
	}

	private static String text(IChatBaseComponent component) {
		return component == null ? "" : ChatColor.stripColor(component.c());
	}
}
