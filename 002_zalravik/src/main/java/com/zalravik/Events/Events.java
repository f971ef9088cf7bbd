/*
 * Enforces lobby rules from the Events section of the plugin config by cancelling or changing
 * Bukkit events. Each handler reads its flag when the event fires, so a false flag turns off the
 * matching action: hunger, fall damage, death messages, block breaking and placing, item drops,
 * rain, and TNT or creeper explosions. Breaking, placing and dropping still work for ops and for
 * players with the matching bypass permission.
 */
package com.zalravik.Events;

import com.zalravik.main;

import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Events implements Listener{
	
	/**
	 * Plugin instance whose config supplies every flag checked below.
	 */
	main plugin;
	
	public Events(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void playerHunger(FoodLevelChangeEvent e) {		
		// Only food-level changes of players are cancelled; other entities keep their hunger.
		if (!plugin.getConfig().getBoolean("Events.hunger")) {
			 if (!(e.getEntityType() == EntityType.PLAYER)) {
		    	 return;
			 } else {
				 e.setCancelled(true);
			 }
		}
	}
	
	@EventHandler
	public void playerFallDamage(EntityDamageEvent e) {		
		if (!plugin.getConfig().getBoolean("Events.fall-damage")) {
			// Damage from any cause other than a fall still applies to players.
			if (e.getEntityType() == EntityType.PLAYER && e.getCause() == EntityDamageEvent.DamageCause.FALL) {
				 e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void playerDeath(PlayerDeathEvent e) {		
		if (!plugin.getConfig().getBoolean("Events.death-message")) {
			 // A null death message means the death is not broadcast.
			 e.setDeathMessage(null);
			 return;
		}
	}
	
	@EventHandler
	public void playerBlockBreak(BlockBreakEvent e) {		
		// The bypass permission or op lets the player through; the same holds for placing and
		// dropping.
		if (!e.getPlayer().hasPermission("fakelobbydeluxe.blockbreak.bypass") && !e.getPlayer().isOp()) {
			if (!plugin.getConfig().getBoolean("Events.block-break")) {
				 e.setCancelled(true);
				 return;
			}
		}
	}
	
	@EventHandler
	public void playerBlockPlace(BlockPlaceEvent e) {		
		if (!e.getPlayer().hasPermission("fakelobbydeluxe.blockplace.bypass") && !e.getPlayer().isOp()) {
			if (!plugin.getConfig().getBoolean("Events.block-place")) {
				 e.setCancelled(true);
				 return;
			}
		}
	}
	
	@EventHandler
	public void playerItemdrop(PlayerDropItemEvent e) {		
		if (!e.getPlayer().hasPermission("fakelobbydeluxe.itemdrop.bypass") && !e.getPlayer().isOp()) {
			if (!plugin.getConfig().getBoolean("Events.drop-item")) {
				e.setCancelled(true);
				return;
			}
		}
	}
	
	@EventHandler
	public void weather(WeatherChangeEvent e) {		
		// With the flag false, a switch to clear weather still goes through, because
		// toWeatherState is false then and nothing is cancelled.
		if (!plugin.getConfig().getBoolean("Events.rainy")) {
			World world = e.getWorld();
			// The change to rain is cancelled; duration 0 ends a storm already running at once.
			e.setCancelled(e.toWeatherState());
			if (world.hasStorm()) {
				world.setWeatherDuration(0);
			}
		}
	}
	
	@EventHandler
	public void playerExplode(EntityExplodeEvent e) {		
		if (!plugin.getConfig().getBoolean("Events.explode")) {
			// Only primed TNT and creepers are stopped; explosions from other entities go ahead.
			if (e.getEntity().getType().equals(EntityType.PRIMED_TNT)) {
				 e.setCancelled(true);
			}
			if (e.getEntity().getType().equals(EntityType.CREEPER)) {
				 e.setCancelled(true);
			}
			 	 return;
		}
	}
}
