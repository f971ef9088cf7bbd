/*
 * Handles player chat. When chat-toggle is false, it cancels messages from players who are neither
 * op nor holders of fakelobbydeluxe.chat.bypass and sends them CHAT_DISABLED. Messages that pass
 * go to the plug-in's Discord sender when Discord.chat-log is true, built from DISCORD_CHAT_PLAYER
 * with the player's name, text, time and date filled in.
 */
package com.zalravik.Events;

import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatListener implements Listener {

	/**
	 * The instance handed in at registration, used for config reads and sendDiscordMessage.
	 */
	main plugin;
	
	public PlayerChatListener(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Read once per message; the Date getters below give local time and leave minutes
		// unpadded, so five past nine shows as 9:5.
		Date date = new Date(System.currentTimeMillis());
		
		if(!plugin.getConfig().getBoolean("chat-toggle")) {
			// Chat is off for everyone but ops and holders of the bypass permission.
			if(!p.hasPermission("fakelobbydeluxe.chat.bypass") && !p.isOp()) {
				e.setCancelled(true);
				p.sendMessage(Message.replace(p, Lang.get().getString("CHAT_DISABLED")));
				// Returning here also keeps blocked messages out of the Discord log.
				return;
			}
		}
		
		// The month getter counts from 0 and the year getter from 1900, hence the +1 and +1900.
		if(plugin.getConfig().getBoolean("Discord.chat-log")) {
			// Same time and date format as the join log.
			plugin.sendDiscordMessage(Lang.get().getString("DISCORD_CHAT_PLAYER")
					.replace("%player%", p.getName())
					.replace("%message%", e.getMessage())
					.replace("%time%", date.getHours() + ":" + date.getMinutes())
					.replace("%date%", date.getDate() + "/" + (date.getMonth() + 1) + "/" + (date.getYear() + 1900)));
		}
	}
	
}
