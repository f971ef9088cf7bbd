/*
 * Scheduled task that, when enabled, takes a random amount of bitcoin from one randomly chosen
 * online player. Every setting is read once, when the class loads, so later edits to settings.yml
 * do not change these fields. The chosen player is alerted with optional actionbar, title and
 * chat-flood effects plus a sound. The amount is then deducted from the in-memory cache in
 * Main.playerData, which saveData later writes to storage.
 */
package com.zalravik.Events;

import com.zalravik.Files.Language;
import com.zalravik.Files.Settings;
import com.zalravik.Main;
import com.zalravik.Utils.Enums.Sounds;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.NumberUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class BitcoinThefts extends BukkitRunnable {

	private static final Double min = Settings.getSettings().getDouble("Bitcoin-Thefts.min-btc-steal");
	private static final Double max = Settings.getSettings().getDouble("Bitcoin-Thefts.max-btc-steal");
	private static final Integer minPlayer = Settings.getSettings().getInt("Bitcoin-Thefts.min-player");
	private static final boolean enabled = Settings.getSettings().getBoolean("Bitcoin-Thefts.enabled");
	private static final boolean titleEnabled = Settings.getSettings().getBoolean("Bitcoin-Thefts.title-message");
	private static final boolean actionbarEnabled = Settings.getSettings().getBoolean("Bitcoin-Thefts.actionbar-message");
	private static final boolean motdSpamEnabled = Settings.getSettings().getBoolean("Bitcoin-Thefts.motd-message-spam");
	private static final String sound = Settings.getSettings().getString("Bitcoin-Thefts.sound-effect");

	public void run() {
		if(enabled) {
				startTheft();
			}
		}
	
	public static void startTheft() {
		// A theft needs strictly more online players than min-player. With min-player 3, at least
		// four players must be online.
		if(Bukkit.getOnlinePlayers().isEmpty() || Bukkit.getOnlinePlayers().size() <= minPlayer) {
			return;
		}
		ArrayList<Player> players = new ArrayList<Player>();
		for(Player p : Bukkit.getOnlinePlayers()) {
			// Players with the bypass permission are never chosen as the target.
			if(p.hasPermission("bitcoindeluxe.thief.bypass")) continue;
			players.add(p);
		}
		// Everyone online may bypass thefts
		if(players.isEmpty()) {
			return;
		}
		Player target = players.get(NumberUtil.randomNumber(players.size()));
		double steal = NumberUtil.doubleConvertBigDecimal(1, NumberUtil.randomNumber(min,max));
			if(actionbarEnabled) {
				new PlayerUtil(target).sendActionbar(Language.getString("BITCOIN_THEFTS_ACTIONBAR"),5);
			}
			if(titleEnabled) {
				new PlayerUtil(target).sendTitle(Language.getString("BITCOIN_THEFTS_TITLE"),Language.getString("BITCOIN_THEFTS_SUBTITLE"),5);
			}
			if(motdSpamEnabled) {
				// Sends 30 identical formatted lines that push the earlier chat out of view.
				for(int x= 0; x < 30; x++) {
					target.sendMessage(ColorUtil.colorCodes("&c&kAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"));
					}
			}
			// Sounds.valueOf throws IllegalArgumentException if sound-effect does not name a
			// Sounds constant. All the effects above run before the balance check, so they play
			// even when nothing is taken.
			new PlayerUtil(target).playSound(Sounds.valueOf(sound), 1.20f, 0.5f);
			// Only a balance strictly above the drawn amount is reduced. With 0.5 held and 0.5
			// drawn, nothing is taken and BITCOIN_THEFTS_ERROR is sent instead.
			if(PlayerDataHashEvent.getBitcoinBalance(target.getUniqueId().toString()) > steal) {
				Main.playerData.put(target.getUniqueId().toString(), NumberUtil.doubleConvertBigDecimal(4, PlayerDataHashEvent.getBitcoinBalance(target.getUniqueId().toString()) - steal));
				new PlayerUtil(target).sendMessage(Language.getString("BITCOIN_THEFTS").replaceAll("%bitcoin%", String.valueOf(steal)));
			} else {
				new PlayerUtil(target).sendMessage(Language.getString("BITCOIN_THEFTS_ERROR"));
			}
		}
	}
