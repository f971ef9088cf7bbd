/*
 * Expands player, server and bitcoin tokens in a message for one player. Nothing is replaced
 * unless the message contains %player_, %server_, %bitcoin_, %alignment% or %time%. Otherwise each
 * known token is swapped in one chain of replaceAll calls. The values come from the Player,
 * Bukkit, the JVM runtime, Main's bitcoin price and the balance stored by PlayerDataHashEvent.
 * %alignment% is handled last: the marker is removed and the whole text is passed to
 * StringUtil.messageAlignment.
 */
package com.zalravik.Utils;

import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Files.Language;
import com.zalravik.Main;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.NumberUtil;
import com.zalravik.Utils.Utils.PlayerUtil;
import com.zalravik.Utils.Utils.StringUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CustomPlaceholder {
	
	/**
	 * Shared handle for the JVM memory figures behind the %server_ram_…% tokens.
	 */
	private static final Runtime runtime = Runtime.getRuntime();

	/**
	 * Returns the message unchanged when it holds none of the trigger substrings.
	 */
	public static String setPlaceholders(@Nonnull Player player, @Nullable String message) {
		if (message.contains("%player_") || message.contains("%server_") || message.contains("%alignment%") || message.contains("%time%")
				|| message.contains("%bitcoin_")) {
			
			/*
			 * Bitcoin Values Placeholder Check.
			 */
			
			String bitcoinPrice;
			// Only a strictly positive price is formatted through convertDecimalFormat2; zero or a
			// negative value, such as -1, shows the LOADING language text instead.
			if(Main.bitcoinValue != 0 && !(Main.bitcoinValue < 0)) {
				bitcoinPrice = NumberUtil.convertDecimalFormat2(Main.bitcoinValue);
			} else {
				bitcoinPrice = ColorUtil.colorCodes(player, Language.getString("LOADING"));
			}
			
			// Each token ends with %, so %player_exp% does not touch %player_exp_to_level%, whose
			// "exp" is followed by "_". Memory values are bytes divided by 1048576 (1024 × 1024)
			// with integer division, so 536870912 bytes show as 512 and any remainder is dropped.
			message = message
			.replaceAll("%player_name%", String.valueOf(player.getName()))
			.replaceAll("%player_uuid%", player.getUniqueId().toString())
			.replaceAll("%player_displayname%", String.valueOf(player.getDisplayName()))
			.replaceAll("%player_exp%", String.valueOf(player.getExp()))
			.replaceAll("%player_exp_to_level%", String.valueOf(player.getExpToLevel()))
			.replaceAll("%player_fly_speed%", String.valueOf(player.getFlySpeed()))
			.replaceAll("%player_food_level%", String.valueOf(player.getFoodLevel()))
			.replaceAll("%player_gamemode%", player.getGameMode().name())
			.replaceAll("%player_health%", String.valueOf(player.getHealth()))
			.replaceAll("%player_health_scale%", String.valueOf(player.getHealthScale()))
			.replaceAll("%player_ip%", String.valueOf(player.getAddress().getHostName()))
			.replaceAll("%player_online%", String.valueOf(player.isOnline()))
			.replaceAll("%player_is_op%", String.valueOf(player.isOp()))
			.replaceAll("%player_level%", String.valueOf(player.getLevel()))
			.replaceAll("%player_last_damage%", String.valueOf(player.getLastDamage()))
			.replaceAll("%player_max_health%", String.valueOf(player.getMaxHealth()))
			.replaceAll("%player_ping%", String.valueOf(new PlayerUtil(player).getPing()))
			.replaceAll("%player_total_exp%", String.valueOf(player.getTotalExperience()))
			.replaceAll("%player_walk_speed%", String.valueOf(player.getWalkSpeed()))
			.replaceAll("%player_x%", String.valueOf(player.getLocation().getX()))
			.replaceAll("%player_y%", String.valueOf(player.getLocation().getY()))
			.replaceAll("%player_z%", String.valueOf(player.getLocation().getZ()))
			.replaceAll("%player_yaw%", String.valueOf(player.getLocation().getYaw()))
			.replaceAll("%player_pitch%", String.valueOf(player.getLocation().getPitch()))
			.replaceAll("%player_world%", String.valueOf(player.getLocation().getWorld().getName()))
			.replaceAll("%server_online%", String.valueOf(Bukkit.getOnlinePlayers().size()))
			.replaceAll("%server_version%", ServerVersion.getServerVersion())
			.replaceAll("%server_max_players%", String.valueOf(Bukkit.getMaxPlayers()))
			.replaceAll("%server_unique_joins%", String.valueOf(Bukkit.getOfflinePlayers().length))
			.replaceAll("%server_has_whitelist%", String.valueOf(Bukkit.getServer().hasWhitelist()))
			.replaceAll("%server_ram_used%", String.valueOf((runtime.totalMemory() - runtime.freeMemory()) / 1048576L))
			.replaceAll("%server_ram_free%", String.valueOf(runtime.freeMemory() / 1048576L))
			.replaceAll("%server_ram_total%", String.valueOf(runtime.totalMemory() / 1048576L))
			.replaceAll("%server_ram_max%", String.valueOf(runtime.maxMemory() / 1048576L))
			.replaceAll("%bitcoin_price%", bitcoinPrice)
			.replaceAll("%bitcoin_balance%", String.valueOf(NumberUtil.convertDecimalFormat4(PlayerDataHashEvent.getBitcoinBalance(player.getUniqueId().toString()))));
			// Alignment runs after every other substitution, so messageAlignment sees the final
			// text without the marker.
			if (message.contains("%alignment%")) {
				message = StringUtil.messageAlignment(message.replaceAll("%alignment%", ""));
			}
		}
		return message;
	}

}
