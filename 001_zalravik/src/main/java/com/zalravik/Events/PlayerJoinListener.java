package com.zalravik.Events;

import com.zalravik.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	Main plugin;

	public PlayerJoinListener(Main main) {
		this.plugin = main;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Loads the stored balance into the cache; a player with nothing stored gets the
		// Starting-Balance setting.
		PlayerDataHashEvent.playerRegister(e.getPlayer().getUniqueId().toString());
	}
}
