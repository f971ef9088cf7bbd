/*
 * Shows the current value of Main.bitcoinValue through the PRICE_COMMAND text. Players need the
 * price permission or operator status, while the console always gets the price.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Language;
import com.zalravik.Main;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class price implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player)sender;
      
      if(!p.hasPermission("bitcoindeluxe.price") && !p.isOp()) {
    	  new PlayerUtil(p).sendMessage(Language.getString("NO_PERMISSON"));
    	  return false;
      }
      
      // The value is read when the command runs and printed with Java's default double text, so
      // 1500 shows as 1500.0.
      new PlayerUtil(p).sendMessage(Language.getString("PRICE_COMMAND").replaceAll("%price%", (Main.bitcoinValue)+""));
      return false;
    }
    sender.sendMessage(ColorUtil.colorCodes(Language.getString("PRICE_COMMAND").replaceAll("%price%", (Main.bitcoinValue)+"")));
    return false;
  }
}
