// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public abstract class Command {
	private final String name;
	private List<String> aliases = new ArrayList<String>();
	private String permission;
	private String permissionMessage;
	protected String usageMessage;

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	/** Online players' names matching the last argument. */
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
		List<String> names = new ArrayList<String>();
		if (args.length == 0) return names;
		for (Player p : Bukkit.getOnlinePlayers()) names.add(p.getName());
		return StringUtil.copyPartialMatches(args[args.length - 1], names, new ArrayList<String>());
	}

	public String getName() { return name; }
	public List<String> getAliases() { return aliases; }
	public void setPermission(String permission) { this.permission = permission; }

	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}

	public Command setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
		return this;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage == null ? "" : usage;
		return this;
	}

	public boolean testPermission(CommandSender target) {
		if (permission == null || permission.length() == 0 || target.hasPermission(permission)) return true;
		if (permissionMessage == null) {
			target.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
		} else if (permissionMessage.length() != 0) {
			for (String line : permissionMessage.replace("<permission>", permission).split("\n")) target.sendMessage(line);
		}
		return false;
	}
}
