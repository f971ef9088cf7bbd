/*
 * Sends help lines chosen by who asks. The console, and any player with the admin permission or
 * operator status, get ADMIN_HELP. A player with only the help permission gets PLAYER_HELP, and
 * anyone else gets the no-permission message.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class help implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (!(sender instanceof Player)) {
      for (String x : Language.getStringList("ADMIN_HELP")) {
        sender.sendMessage(ColorUtil.colorCodes(x));
      }
      return false;
    } 

    Player p = (Player)sender;

    // This check comes first, so an admin who also holds the help permission sees only the admin
    // list.
    if(p.hasPermission("bitcoindeluxe.admin") || p.isOp()) {
    	new PlayerUtil(p).sendListMessage(Language.getStringList("ADMIN_HELP"));
    	return false;
    }
    if(p.hasPermission("bitcoindeluxe.help"))
    	new PlayerUtil(p).sendListMessage(Language.getStringList("PLAYER_HELP"));
    else
    	new PlayerUtil(p).sendMessage(Language.getString("NO_PERMISSON"));
    return false;
  }
}
