// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

public interface PluginLoader {
	void enablePlugin(Plugin plugin);
	void disablePlugin(Plugin plugin);
}
