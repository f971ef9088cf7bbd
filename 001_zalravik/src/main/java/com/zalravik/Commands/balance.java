/*
 * Replies to a player with their own balance, looked up by their UUID string and put into the
 * BALANCE_COMMAND text. Players need the balance permission or operator status, and a console
 * sender gets CONSOLE_SENDER_ERROR instead.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class balance implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	  if (sender instanceof Player ) {
		  Player p = (Player) sender;
		  if(!p.hasPermission("bitcoindeluxe.balance") && !p.isOp()) {
			  p.sendMessage(ColorUtil.colorCodes(p, Language.getString("NO_PERMISSON")));
			  return false;
		  }
			// replaceAll swaps every %balance% in the message, and the number appears in the plain
			// text that String.valueOf gives.
			p.sendMessage(ColorUtil.colorCodes(p, Language.getString("BALANCE_COMMAND").replaceAll("%balance%", String.valueOf(PlayerDataHashEvent.getBitcoinBalance(p.getUniqueId().toString())))));
			return false;
	  }
	  sender.sendMessage(ColorUtil.colorCodes(Language.getString("CONSOLE_SENDER_ERROR")));
	  return false;
  }
}
