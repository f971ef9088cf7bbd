/*
 * Runs a fixed sequence of lobby actions whenever a player joins, with each step gated by its own
 * boolean key in the plugin config. Message templates come from Lang, the spawn point from Data,
 * and player-facing text passes through Message.replace for that player. Most steps act at once
 * within the event, while firework bursts, potion effects and the join sound are scheduled a few
 * ticks later through BukkitRunnable. The only state kept between joins is the bot map, shared by
 * every join this listener handles.
 */
package com.zalravik.Events;

import com.zalravik.Events.Utils.LoadBar;
import com.zalravik.Files.Data;
import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;
import com.zalravik.Utils.UpdateChecker;
import com.zalravik.main;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class PlayerJoinListener implements Listener {

	/**
	 * Supplies the config, the Discord sender, the title and action-bar API, and the owner for
	 * every delayed task scheduled here.
	 */
	main plugin;
	
	public PlayerJoinListener(main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * UUIDs already kicked once by the first-join check. The map lives only in memory, so it
	 * starts empty whenever a new listener is built. The stored value is always 1 and only the key
	 * is ever read.
	 */
	HashMap<UUID, Integer> bot = new HashMap<>();
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// One timestamp feeds both the Discord log and the scoreboard lines, so they show the same
		// moment. Fields are unpadded, so 9:05 appears as "9:5". getMonth counts from 0 and
		// getYear counts years after 1900, hence the +1 and +1900.
		Date date = new Date(System.currentTimeMillis());
		
		if(plugin.getConfig().getBoolean("Discord.join-log")) {
			plugin.sendDiscordMessage(Lang.get().getString("DISCORD_JOIN_PLAYER")
					.replaceAll("%player%", p.getName())
					.replaceAll("%ip%", p.getAddress().getAddress().getHostAddress())
					.replaceAll("%time%", date.getHours() + ":" + date.getMinutes())
					.replaceAll("%date%", date.getDate() + "/" + (date.getMonth() + 1) + "/" + (date.getYear() + 1900)));
		}
		
		if(plugin.getConfig().getBoolean("first-join-kick")) {
			// A player who is not in the map, not op and lacks the bypass permission is kicked and
			// then recorded, so the next join from that UUID gets through. No return follows the
			// kick, so the later steps in this call still run for that player.
			if(!bot.containsKey(p.getUniqueId()) && !p.isOp() && !p.hasPermission("fakelobbydeluxe.firstjoinkick.bypass")) {
				p.kickPlayer(Message.replace(p, Lang.get().getString("FIRST_JOIN_KICK")));
				bot.put(p.getUniqueId(), 1);
			}
		}
		
		if(p.hasPermission("fakelobbydeluxe.admin") || p.isOp()) {
			// The number is the resource id given to UpdateChecker. The callback messages the
			// player only when the running version differs, ignoring case, from the reported one.
			UpdateChecker updateChecker = new UpdateChecker(plugin, 85898);
        	updateChecker.getVersion(version -> {
            if(!plugin.getDescription().getVersion().equalsIgnoreCase(version)) {
            	p.sendMessage(Message.replace(p, Lang.get().getString("UPDATE_CHECKER_VERSION_ERROR_PLAYER")));
            }});
		}
		
		// REMOVE EFFECT
		for(PotionEffect effect : p.getActivePotionEffects()) {
			// Clears every active effect, so the only effects left are those the delayed potion
			// task adds later.
			p.removePotionEffect(effect.getType());
		}
		
		if(plugin.getConfig().getBoolean("clear-chat")) {
			// 130 blank lines push earlier chat out of view.
			for(int x = 0; x < 130; x++) {
				p.sendMessage(" ");
			}
		}
		
		if(plugin.getConfig().getBoolean("clear-inventory")) {
			p.getInventory().clear();
		}
		
		if(plugin.getConfig().getBoolean("auto-spawn")) {
			// All six spawn keys must be set, or the player is not moved. Any exception from
			// building the location or teleporting is caught and printed, so the later steps still
			// run.
			if(Data.get().isSet("Spawn.X") && Data.get().isSet("Spawn.Y") && Data.get().isSet("Spawn.Z") &&
			   Data.get().isSet("Spawn.Yaw") && Data.get().isSet("Spawn.Pitch") && Data.get().isSet("Spawn.World")) {
				try {
					World world = Bukkit.getWorld(Data.get().getString("Spawn.World"));
					p.teleport(new Location(world, 
							Data.get().getDouble("Spawn.X"), 
						    Data.get().getDouble("Spawn.Y"), 
						    Data.get().getDouble("Spawn.Z"), 
						    (float) Data.get().getDouble("Spawn.Yaw"), 
						    (float) Data.get().getDouble("Spawn.Pitch")));
				}
				catch(Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		
		if(plugin.getConfig().getBoolean("auto-firework")) {
			// The location is read after the optional teleport, so the firework appears at spawn
			// when both features are on.
			Location loc = p.getLocation();
			Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
			FireworkMeta fireworkMeta = firework.getFireworkMeta();
				
			fireworkMeta.setPower(plugin.getConfig().getInt("Firework.Power"));
			Color color = null;
			// Matching is exact and case-sensitive, and any name not listed falls back to BLACK.
			// The config string is read again for each comparison.
			if(plugin.getConfig().getString("Firework.Color").equals("YELLOW")) {
				color = Color.YELLOW;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("WHITE")) {
				color = Color.WHITE;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("TEAL")) {
				color = Color.TEAL;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("SILVER")) {
				color = Color.SILVER;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("RED")) {
				color = Color.RED;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("PURPLE")) {
				color = Color.PURPLE;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("ORANGE")) {
				color = Color.ORANGE;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("OLIVE")) {
				color = Color.OLIVE;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("NAVY")) {
				color = Color.NAVY;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("MAROON")) {
				color = Color.MAROON;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("LIME")) {
				color = Color.LIME;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("GREEN")) {
				color = Color.GREEN;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("GRAY")) {
				color = Color.GRAY;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("FUCHSIA")) {
				color = Color.FUCHSIA;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("BLUE")) {
				color = Color.BLUE;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("BLACK")) {
				color = Color.BLACK;
			}
			else if(plugin.getConfig().getString("Firework.Color").equals("AQUA")) {
				color = Color.AQUA;
			}
			else {
				color = Color.BLACK;
			}
			
			Color color2 = null;
			// The second colour uses the same name table and the same BLACK fallback.
			if(plugin.getConfig().getString("Firework.Color2").equals("YELLOW")) {
				color2 = Color.YELLOW;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("WHITE")) {
				color2 = Color.WHITE;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("TEAL")) {
				color2 = Color.TEAL;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("SILVER")) {
				color2 = Color.SILVER;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("RED")) {
				color2 = Color.RED;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("PURPLE")) {
				color2 = Color.PURPLE;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("ORANGE")) {
				color2 = Color.ORANGE;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("OLIVE")) {
				color2 = Color.OLIVE;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("NAVY")) {
				color2 = Color.NAVY;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("MAROON")) {
				color2 = Color.MAROON;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("LIME")) {
				color2 = Color.LIME;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("GREEN")) {
				color2 = Color.GREEN;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("GRAY")) {
				color2 = Color.GRAY;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("FUCHSIA")) {
				color2 = Color.FUCHSIA;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("BLUE")) {
				color2 = Color.BLUE;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("BLACK")) {
				color2 = Color.BLACK;
			}
			else if(plugin.getConfig().getString("Firework.Color2").equals("AQUA")) {
				color2 = Color.AQUA;
			}
			else {
				color2 = Color.BLACK;
			}
			
			// Both colours go into one effect. Firework.Type must exactly name a
			// FireworkEffect.Type constant, or valueOf throws and the rest of the handler does not
			// run.
			fireworkMeta.addEffect(FireworkEffect.builder().withColor(color)
				.with(FireworkEffect.Type.valueOf(plugin.getConfig().getString("Firework.Type"))).withColor(color2)
				.trail(plugin.getConfig().getBoolean("Firework.Trail")).flicker(plugin.getConfig().getBoolean("Firework.Flicker")).build());
				
			firework.setFireworkMeta(fireworkMeta);
				
			// Schedules Firework.Consecutive tasks spaced 4 ticks apart; a value of 3 runs them at
			// ticks 4, 8 and 12. Each run detonates the first firework and spawns a fresh one with
			// the same meta at the same spot. These later fireworks are not detonated here.
			for(int x = 1; x <= plugin.getConfig().getInt("Firework.Consecutive"); x++) {
				new BukkitRunnable() {
					@Override
					public void run() {
						firework.detonate();
						final Firework fw2 = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
						fw2.setFireworkMeta(fireworkMeta);
					}
				}.runTaskLater(plugin, x*4);
			}
			
		}	
		
		if(plugin.getConfig().getBoolean("join-message-enabled")) {
			e.setJoinMessage(Message.replace(p,  Lang.get().getString("JOIN_PLAYER_MESSAGE")));
		}
		else {
			// Null removes the join broadcast entirely.
			e.setJoinMessage(null);
		}
		
		if(plugin.getConfig().getBoolean("potion-effect")) {
			// The config time is in seconds and a second is 20 ticks, so 30 becomes 600 ticks.
			int time = plugin.getConfig().getInt("PotionEffect.Time") * 20;
			// The amplifier counts from 0, so Power 1 gives the first level.
			int power = plugin.getConfig().getInt("PotionEffect.Power") - 1;
			// Runs 5 ticks after the join. Any exception while building or adding an effect is
			// caught and printed, and the slots after it are skipped.
			new BukkitRunnable() {
				@Override
				public void run() {
					try {
						// Each of the five fixed slots is skipped when set to the literal NONE.
						// All slots share the same duration and amplifier.
						if(!plugin.getConfig().getString("PotionEffect.Potions.1").equals("NONE")) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.1")), time, power));
						}
						if(!plugin.getConfig().getString("PotionEffect.Potions.2").equals("NONE")) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.2")), time, power));
						}
						if(!plugin.getConfig().getString("PotionEffect.Potions.3").equals("NONE")) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.3")), time, power));
						}
						if(!plugin.getConfig().getString("PotionEffect.Potions.4").equals("NONE")) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.4")), time, power));
						}
						if(!plugin.getConfig().getString("PotionEffect.Potions.5").equals("NONE")) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.5")), time, power));
						}
					}
					catch(Exception e2) {
						e2.printStackTrace();
					}
				}
			}.runTaskLater(plugin, 5L);
		}
		
		if(plugin.getConfig().getBoolean("scoreboard-enabled")) {
			ScoreboardManager scoreboardManager = Bukkit.getScoreboardManager();
			
			// A new scoreboard for each join keeps each player's sidebar separate from everyone
			// else's.
			Scoreboard scoreboard = scoreboardManager.getNewScoreboard();
			Objective objective = scoreboard.registerNewObjective("Gold", "");
			
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			objective.setDisplayName(Message.replace(p, plugin.getConfig().getString("Scoreboard.title")));
			
			// Lines get descending scores starting from the key count, so three keys score 3, 2
			// and 1 and show top to bottom in key order. Lines whose text is identical after
			// replacement share one entry, so only the last score set for it stays.
			int number = plugin.getConfig().getConfigurationSection("Scoreboard.lines").getKeys(false).size();
			for(final String x : plugin.getConfig().getConfigurationSection("Scoreboard.lines").getKeys(false)) {
				Score gold = objective.getScore(Message.replace(p, plugin.getConfig().getString("Scoreboard.lines." + x)
				.replaceAll("%time%", date.getHours() + ":" + date.getMinutes())
				.replaceAll("%date%", date.getDate() + "/" + (date.getMonth() + 1) + "/" + (date.getYear() + 1900))));
				gold.setScore(number);
				number--;
			}
			p.setScoreboard(scoreboard);
		}
		
		if(plugin.getConfig().getBoolean("sound-effect")) {
			new BukkitRunnable() {
				@Override
				public void run() {
					try {
						// Sound.sound must exactly name a Sound constant. Volume and pitch are
						// read as whole numbers.
						p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("Sound.sound")), plugin.getConfig().getInt("Sound.volume"), plugin.getConfig().getInt("Sound.pitch"));					
					}
					catch(Exception e2) {
						e2.printStackTrace();
					}
				}
			}.runTaskLater(plugin, 5L);
		}
		
		if(plugin.getConfig().getBoolean("title-message")) {
			plugin.getMainAPI().sendTitle(plugin.getConfig().getString("Title.title"),  plugin.getConfig().getString("Title.subtitle"), p);
		}
		
		if(plugin.getConfig().getBoolean("actionbar-message")) {
			plugin.getMainAPI().sendActionBar(plugin.getConfig().getString("ActionBar.message"), p);
		}
		
		if(plugin.getConfig().getBoolean("players-hide")) {
			// Only the newcomer's view changes, and the loop also covers the newcomer. Players
			// already online still see the newcomer.
			for(Player target : Bukkit.getServer().getOnlinePlayers()) {
				p.hidePlayer(target);
			}
		}
		
		if(plugin.getConfig().getBoolean("motd-message")) {
			for(String x : plugin.getConfig().getStringList("Motd")) {
				p.sendMessage(Message.replace(p, x));
			}
		}
		
		// Op players and holders of the bypass permission leave at the return. Everyone else gets
		// a LoadBar built with the countdown time and the command to execute. Because this is the
		// final step, the return skips nothing else.
		if(plugin.getConfig().getBoolean("countdown-level-bar")) {
			// only player permitions
			if(p.hasPermission("fakelobbydeluxe.countdown.bypass") || p.isOp()) {
				return;
			}
		
			// Run loadbar
			new LoadBar(plugin, p, plugin.getConfig().getInt("CountdownLevelBar.time"), plugin.getConfig().getString("CountdownLevelBar.execute-command"));
		}
	}
	
}
