/*
 * Lets a player sell the amount given after the subcommand by passing it to
 * PlayerDataHashEvent.playerSell, which does the sale and its replies. Senders that are not
 * players get CONSOLE_SENDER_ERROR, and players without the sell permission or operator status get
 * NO_PERMISSON.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class sell implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player)sender;
      
      if (!p.hasPermission("bitcoindeluxe.sell") && !p.isOp()) {
        (new PlayerUtil(p)).sendMessage(Language.getString("NO_PERMISSON"));
        return false;
      } 
      
      // Expects "sell <amount>"; an amount that does not parse is answered like a wrong number of
      // arguments.
      if (args.length == 2) {
        try {
          // Only NumberFormatException is caught, so any other exception from playerSell goes up
          // to the caller. A value such as "-1" parses and is passed on as -1.0.
          PlayerDataHashEvent.playerSell(p, Double.valueOf(args[1]));
        } catch (NumberFormatException e) {
          (new PlayerUtil(p)).sendMessage(Language.getString("UNKNOWN_ARGS"));
        }
        return false;
      } 
      
      (new PlayerUtil(p)).sendMessage(Language.getString("UNKNOWN_ARGS"));
      return false;
    } 
    
    sender.sendMessage(ColorUtil.colorCodes(Language.getString("CONSOLE_SENDER_ERROR")));
    return false;
  }
}
