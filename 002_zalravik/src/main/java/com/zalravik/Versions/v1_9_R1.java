/*
 * Shows titles and action-bar text to a player by building v1_9_R1 server packets directly, which
 * ties this class to that server revision. Each method sends text processed by Message.replace as
 * a parsed JSON component through the player's own connection.
 */
package com.zalravik.Versions;

import com.zalravik.Utils.MainAPI;
import com.zalravik.Utils.Message;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;
import net.minecraft.server.v1_9_R1.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v1_9_R1 implements MainAPI {

	@Override
	public void sendTitle(String title, String subtitle, Player p) {
		
		// The text sits inside a hand-built JSON text object before ChatSerializer.a parses it.
		IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + Message.replace(p, title)  + "\"}");

		PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, comp, 100, 20, 100);

		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);

		comp = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + Message.replace(p, subtitle)  + "\"}");

		packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, comp, 100, 20, 100);

		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
		
	}

	@Override
	public void sendActionBar(String message, Player p) {
		
		// Position byte 2 on the chat packet places this message in the action bar, not the chat
		// log.
		IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + Message.replace(p, message)  + "\"}");

		// Create packet
		PacketPlayOutChat chat = new PacketPlayOutChat(comp, (byte)2);

		((CraftPlayer)p).getHandle().playerConnection.sendPacket(chat);	
	}
}
