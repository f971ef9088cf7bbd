/*
 * Handles the view subcommand, which reports another online player's bitcoin balance from the
 * in-memory cache. It expects exactly two arguments, the second being the target's name. Players
 * need bitcoindeluxe.view or operator status, and they get replies through PlayerUtil. Other
 * senders, such as the console, face no permission check and get the language string after
 * colour-code translation. A missing or offline target raises an exception, which is reported as
 * UNKNOWN_PLAYER.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.NumberUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class view implements CommandInterface {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 2) {
				if(p.hasPermission("bitcoindeluxe.view") || p.isOp()) {
					try {
						// Bukkit.getPlayer returns null when no online player matches, so the
						// getUniqueId call below throws and control falls to the catch.
						Player target = Bukkit.getPlayer(args[1]);
						// This reads the cached balance, so a player who was never registered
						// shows 0.0 rather than any balance held in storage.
						double x = NumberUtil.doubleConvertBigDecimal(4,PlayerDataHashEvent.getBitcoinBalance(target.getUniqueId().toString()));
									new PlayerUtil(p).sendMessage(Language.getString("VIEW_COMMAND").replaceAll("%target%", target.getName()).
											replaceAll("%bitcoin%", x+""));
					} catch (Exception e) {
						new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_PLAYER"));
					}
						return false;
				} else {
					new PlayerUtil(p).sendMessage(Language.getString("NO_PERMISSON"));
				}
			} else {
				new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_ARGS"));
			}
		} else {
			if(args.length == 2) {
				try {
					// This mirrors the player branch, but without the permission check, because a
					// non-player sender reaching here is allowed to view anyone.
					Player target = Bukkit.getPlayer(args[1]);
					double x = NumberUtil.doubleConvertBigDecimal(4,PlayerDataHashEvent.getBitcoinBalance(target.getUniqueId().toString()));
								sender.sendMessage(ColorUtil.colorCodes(Language.getString("VIEW_COMMAND")).replaceAll("%target%", target.getName()).
										replaceAll("%bitcoin%", x+""));
								return false;
				} catch (Exception e) {
					sender.sendMessage(ColorUtil.colorCodes(Language.getString("UNKNOWN_PLAYER")));
					return false;
				}
			} else {
				sender.sendMessage(ColorUtil.colorCodes(Language.getString("UNKNOWN_ARGS")));
			}
		}
		return false;
	}

}
