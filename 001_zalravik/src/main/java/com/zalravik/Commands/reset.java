/*
 * Sets an online player's balance to the Starting-Balance setting, converted through NumberUtil,
 * by writing straight into Main.playerData, and reports the new value. Players need the reset
 * permission or operator status, while the console needs none. The only accepted form is "reset
 * <player>".
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Language;
import com.zalravik.Files.Settings;
import com.zalravik.Main;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.NumberUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class reset implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player)sender;
      // The argument count is checked before the permission, so a player without permission who
      // types the wrong count sees UNKNOWN_ARGS rather than NO_PERMISSON.
      if(args.length != 2) {
    	  new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_ARGS"));
    	  return false;
      }
      
      if(p.hasPermission("bitcoindeluxe.reset")|| p.isOp()) {
    	  try {
    		  // Bukkit.getPlayer returns null when no online player matches, so getUniqueId then
    		  // throws and the catch below answers UNKNOWN_PLAYER. A matched player's existing map
    		  // entry is replaced.
    		  Player target = Bukkit.getPlayer(args[1]);
    		  // x is the value that is both stored and shown in %bitcoin%.
    		  double x = NumberUtil.doubleConvertBigDecimal(4, Settings.getSettings().getDouble("Starting-Balance"));
    		  Main.playerData.put(target.getUniqueId().toString(), x);
    		  new PlayerUtil(p).sendMessage(Language.getString("RESET_COMMAND").replaceAll("%target%", target.getName()).replaceAll("%bitcoin%", x+""));
    		  return false;    		  
    	  }catch(Exception ex) {
    		  new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_PLAYER"));
    		  return false;
    	  }
      }
      
      new PlayerUtil(p).sendMessage(Language.getString("NO_PERMISSON"));
      return false;
    } 
    if(args.length != 2) {
  	  	sender.sendMessage(ColorUtil.colorCodes(Language.getString("UNKNOWN_ARGS")));
  	  	return false;
    }
    
    try {
  	  Player target = Bukkit.getPlayer(args[1]);
  	  double x = NumberUtil.doubleConvertBigDecimal(4, Settings.getSettings().getDouble("Starting-Balance"));
  	  Main.playerData.put(target.getUniqueId().toString(), x);
  	  // Here the color codes are applied before the placeholders are filled in, which is the
  	  // reverse order of the player path.
  	  sender.sendMessage(ColorUtil.colorCodes(Language.getString("RESET_COMMAND")).replaceAll("%target%", target.getName()).replaceAll("%bitcoin%", x+""));
  	  return false;    		  
    } catch(Exception ex) {
  	  sender.sendMessage(ColorUtil.colorCodes(Language.getString("UNKNOWN_PLAYER")));
  	  return false;
    }
  }
}
