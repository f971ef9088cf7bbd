/*
 * Handles a player leaving: it optionally posts a Discord log with the player's name, IP, time and
 * date, then sets or clears the quit broadcast. Each action is gated by its own key in the plugin
 * config.
 */
package com.zalravik.Events;

import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

	main plugin;
	
	public PlayerQuitListener(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		Date date = new Date(System.currentTimeMillis());
		
		if(plugin.getConfig().getBoolean("Discord.quit-log")) {
			// The time and date follow the join log's unpadded format, so 9:05 becomes "9:5".
			plugin.sendDiscordMessage(Lang.get().getString("DISCORD_QUIT_PLAYER")
					.replaceAll("%player%", p.getName())
					.replaceAll("%ip%", p.getAddress().getAddress().getHostAddress())
					.replaceAll("%time%", date.getHours() + ":" + date.getMinutes())
					.replaceAll("%date%", date.getDate() + "/" + (date.getMonth() + 1) + "/" + (date.getYear() + 1900)));
		}
		
		if(plugin.getConfig().getBoolean("quit-message-enabled")) {
			// The template is passed through Message.replace for the leaving player.
			e.setQuitMessage(Message.replace(p,  Lang.get().getString("QUIT_PLAYER_MESSAGE")));
		}
		else {
			// Null suppresses the quit broadcast entirely.
			e.setQuitMessage(null);
		}
	}
	
	
}
