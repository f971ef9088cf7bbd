/*
 * Adds an amount to an online player's balance through PlayerDataHashEvent.giveBitcoin. Players
 * need the give permission or operator status, while the console skips that check. The only
 * accepted form is "give <player> <amount>".
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class give implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player)sender;
      
      if (!p.hasPermission("bitcoindeluxe.give") && !p.isOp()) {
        p.sendMessage(ColorUtil.colorCodes(p, Language.getString("NO_PERMISSON")));
        return false;
      } 
      
      // Any other argument count falls through to UNKNOWN_ARGS below.
      if (args.length == 3) {
        try {
          // Bukkit.getPlayer matches only online players and returns null when none matches. The
          // sender is passed on so that giveBitcoin can reply to it, and both branches pass the
          // same final true.
          Player target = Bukkit.getPlayer(args[1]);
          PlayerDataHashEvent.giveBitcoin(sender, target, Double.valueOf(args[2]), true);
          return false;
        } catch (Exception e) {
          p.sendMessage(ColorUtil.colorCodes(p, Language.getString("UNKNOWN_PLAYER")));
          return false;
        } 
      }
      
      p.sendMessage(ColorUtil.colorCodes(p, Language.getString("UNKNOWN_ARGS")));
      return false;
    } 
    
    // The console path repeats the player path but has no permission check.
    if (args.length == 3) {
      try {
        Player target = Bukkit.getPlayer(args[1]);
        PlayerDataHashEvent.giveBitcoin(sender, target, Double.valueOf(args[2]), true);
        return false;
      } catch (Exception e) {
        sender.sendMessage(ColorUtil.colorCodes(Language.getString("UNKNOWN_PLAYER")));
        return false;
      } 
    }
    
    sender.sendMessage(ColorUtil.colorCodes(Language.getString("UNKNOWN_ARGS")));
    return false;
  }
}
