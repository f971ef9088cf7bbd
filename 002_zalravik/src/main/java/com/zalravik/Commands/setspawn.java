/*
 * Saves the sender's current position as the spawn point in the Data file for players who hold the
 * setspawn permission or are op, then confirms with SETSPAWN_SUCCESSFUL.
 */
package com.zalravik.Commands;

import com.zalravik.Commands.Utils.CommandInterface;
import com.zalravik.Files.Data;
import com.zalravik.Files.Lang;
import com.zalravik.Utils.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setspawn implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("fakelobbydeluxe.setspawn") || p.isOp()) {
			// X, Y, Z, yaw and pitch are stored as separate Spawn.* keys and the world is stored
			// by name, so any reader must rebuild the location from all six keys.
			Data.get().set("Spawn.X", p.getLocation().getX());
			Data.get().set("Spawn.Y", p.getLocation().getY());
			Data.get().set("Spawn.Z", p.getLocation().getZ());
			Data.get().set("Spawn.Yaw", p.getLocation().getYaw());
			Data.get().set("Spawn.Pitch", p.getLocation().getPitch());
			Data.get().set("Spawn.World", p.getLocation().getWorld().getName());
			Data.save();
			Data.reload();
			p.sendMessage(Message.replace(p,Lang.get().getString("SETSPAWN_SUCCESSFUL")));
		} else {
			p.sendMessage(Message.replace(p,Lang.get().getString("NO_PERMISSION")));
		}
		return false;
	}

}
