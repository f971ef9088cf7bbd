/*
 * Lets a player buy the amount given after the subcommand by handing the parsed number to
 * PlayerDataHashEvent.playerBuy, which does the purchase and its replies. A player without the buy
 * permission or operator status gets NO_PERMISSON, and the console is refused.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class buy implements CommandInterface {
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		  if(sender instanceof Player) {
			  Player p = (Player)sender;
			  if(p.hasPermission("bitcoindeluxe.buy") || p.isOp()) {
				  // There must be exactly two arguments, the subcommand word and the amount, so
				  // "buy 2.5" passes while "buy" or "buy 2 x" gets UNKNOWN_ARGS.
				  if(args.length != 2) {
					  p.sendMessage(ColorUtil.colorCodes(p, Language.getString("UNKNOWN_ARGS")));
					  return false;
				  }
				  // A non-numeric amount is answered like a wrong number of arguments.
				  try {
					  // Double.valueOf also accepts forms such as "1e3", which reaches playerBuy
					  // as 1000.0.
					  PlayerDataHashEvent.playerBuy(p, Double.valueOf(args[1]));
				  } catch (NumberFormatException e) {
					  p.sendMessage(ColorUtil.colorCodes(p, Language.getString("UNKNOWN_ARGS")));
				  }
				  return false;
			  }
			  p.sendMessage(ColorUtil.colorCodes(p, Language.getString("NO_PERMISSON")));
			  return false;
		  }
		sender.sendMessage(ColorUtil.colorCodes(Language.getString("CONSOLE_SENDER_ERROR")));
		return false;
	  }
}
