package com.zalravik.Events;

import com.zalravik.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Makes sure every joining player has an entry in Main.playerData, keyed by the UUID as a string.
 */
public class PlayerJoinListener implements Listener {
	Main plugin;

	public PlayerJoinListener(Main main) {
		this.plugin = main;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// The cache holds the newest balance, so a player already in it keeps it; a player not in
		// it is loaded from storage, and one with nothing stored gets the Starting-Balance setting.
		if (!Main.playerData.containsKey(e.getPlayer().getUniqueId().toString()))
			PlayerDataHashEvent.playerRegister(e.getPlayer().getUniqueId().toString());
	}
}
