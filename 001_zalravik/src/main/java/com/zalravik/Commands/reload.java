/*
 * Restarts the plugin by disabling and then enabling it through Util, and confirms with
 * RELOAD_FILES. Players need the reload permission or operator status, and the console may always
 * reload.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Language;
import com.zalravik.Main;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.PlayerUtil;
import com.zalravik.Utils.Utils.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class reload implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player)sender;
      if (!p.hasPermission("bitcoindeluxe.reload") && !p.isOp()) {
        new PlayerUtil(p).sendMessage(Language.getString("NO_PERMISSON"));
        return false;
      } 
      // Disable comes before enable. The confirmation text is read from Language only after both
      // calls, so it is whatever text the restart left loaded.
      Util.disablePlugin(Main.getPlugin());
      Util.enablePlugin(Main.getPlugin());
      Main.getPlugin(Main.class).getPluginLoader().enablePlugin(Main.getPlugin(Main.class));
      new PlayerUtil(p).sendMessage(Language.getString("RELOAD_FILES"));
      return false;
    } 
    Util.disablePlugin(Main.getPlugin());
    Util.enablePlugin(Main.getPlugin());
    sender.sendMessage(ColorUtil.colorCodes(Language.getString("RELOAD_FILES")));
    return false;
  }
}
