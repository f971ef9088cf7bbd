// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin owningPlugin;
	private CommandExecutor executor;
	private TabCompleter completer;

	protected PluginCommand(String name, Plugin owner) {
		super(name);
		this.executor = owner;
		this.owningPlugin = owner;
		this.usageMessage = "";
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!owningPlugin.isEnabled()) return false;
		// Bukkit tests the command's permission first and stops when it is denied; no such check
		// runs here.
		boolean success;
		try {
			success = executor.onCommand(sender, this, commandLabel, args);
		} catch (Throwable ex) {
			throw new CommandException(owningPlugin.getDescription().getFullName() + " failed on /" + commandLabel, ex);
		}
		if (!success && usageMessage.length() > 0) {
			for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) sender.sendMessage(line);
		}
		return success;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor == null ? owningPlugin : executor; }
	public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
	public TabCompleter getTabCompleter() { return completer; }
	public Plugin getPlugin() { return owningPlugin; }
}
