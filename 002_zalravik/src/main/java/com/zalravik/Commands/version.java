/*
 * Lets a player with the version permission or op check whether the running plugin matches the
 * version that UpdateChecker reports. The answer is one of two language-file messages; others get
 * NO_PERMISSION.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;
import com.zalravik.Utils.UpdateChecker;
import com.zalravik.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class version implements CommandInterface {

	private static main plugin = main.getPlugin(main.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("fakelobbydeluxe.version") || p.isOp()) {
		    // The reply is sent from inside the callback, so it arrives only once getVersion hands
		    // over a version string. The comparison ignores case.
		    new UpdateChecker(plugin, 85898).getVersion(version -> {
		        if (plugin.getDescription().getVersion().equalsIgnoreCase(version)) {
		            p.sendMessage(Message.replace(p,Lang.get().getString("UPDATE_CHECKER_OKEY_PLAYER")));
		        } else {
		        	p.sendMessage(Message.replace(p,Lang.get().getString("UPDATE_CHECKER_VERSION_ERROR_PLAYER"))); 
		        }
		    });
		} else {
			p.sendMessage(Message.replace(p,Lang.get().getString("NO_PERMISSION")));
		}
		return false;
	}

}
