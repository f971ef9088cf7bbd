package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Language;
import com.zalravik.GUIs.BitcoinGUI;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The root command for players; every answer here is a message or the main menu, and subcommands
 * are not handled in this class.
 */
public class bitcoindeluxe implements CommandInterface {
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player)sender;
      // No argument opens the main menu; a first argument that names no subcommand ends up here too.
      if (args.length == 0) {
        p.openInventory(new BitcoinGUI().createMenu(p));
        return false;
      }
      // Any argument at all is answered with UNKNOWN_ARGS.
      new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_ARGS"));
      return false;
    }
    // The menus are inventories, so the console cannot open them.
    sender.sendMessage(ColorUtil.colorCodes(Language.getString("CONSOLE_SENDER_ERROR")));
    return false;
  }
}
