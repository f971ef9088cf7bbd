/*
 * Runs PlayerDataHashEvent.saveData when asked and then confirms with SAVE_COMMAND. Players need
 * the save permission or operator status, while the console needs none.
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

public class save implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player)sender;
      
      if (!p.hasPermission("bitcoindeluxe.save") && !p.isOp()) {
        (new PlayerUtil(p)).sendMessage(Language.getString("NO_PERMISSON"));
        return false;
      } 
      
      // Saves on the server thread, where auto-save runs too.
      PlayerDataHashEvent.saveData();
      (new PlayerUtil(p)).sendMessage(Language.getString("SAVE_COMMAND"));
      return false;
    } 
    
    // The console save skips the permission check. The confirmation is sent only if saveData
    // returns without throwing.
    PlayerDataHashEvent.saveData();
    
    sender.sendMessage(ColorUtil.colorCodes(Language.getString("SAVE_COMMAND")));
    return false;
  }
}
