/*
 * Removes an amount from an online player's balance through PlayerDataHashEvent.takeBitcoin. The
 * console may always do this, while players need the take permission or operator status. The only
 * accepted form is "take <player> <amount>".
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class take implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (!(sender instanceof Player)) {
      if (args.length == 3) {
        try {
          // Bukkit.getPlayer gives null for a name with no online match. Any exception in this
          // block, including one from an amount such as "x", is answered with UNKNOWN_PLAYER.
          Player target = Bukkit.getPlayer(args[1]);
          PlayerDataHashEvent.takeBitcoin(sender, target, Double.valueOf(args[2]), true);
          return false;
        } catch (Exception e) {
          sender.sendMessage(ColorUtil.colorCodes(Language.getString("UNKNOWN_PLAYER")));
          return false;
        } 
      } 
      
      sender.sendMessage(ColorUtil.colorCodes(Language.getString("UNKNOWN_ARGS")));
      return false;
    } 

    Player p = (Player)sender;
    
    if(!p.hasPermission("bitcoindeluxe.take") && !p.isOp()) {
    	new PlayerUtil(p).sendMessage(Language.getString("NO_PERMISSON"));
    	return false;
    }
    	// Unlike the console branch, each case here falls through to the single return below.
    	if (args.length == 3) {
    		try {
    			Player target = Bukkit.getPlayer(args[1]);
    			PlayerDataHashEvent.takeBitcoin(sender, target, Double.valueOf(args[2]), true);
    		} catch (Exception e) {
    			new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_PLAYER"));
    		} 
    	} else {
    		new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_ARGS"));
    	}
    return false;
  }
}
