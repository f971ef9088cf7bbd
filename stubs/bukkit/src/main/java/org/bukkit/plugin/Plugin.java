// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.TabExecutor;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin extends TabExecutor {
	File getDataFolder();
	PluginDescriptionFile getDescription();
	FileConfiguration getConfig();
	void saveConfig();
	void reloadConfig();
	PluginLoader getPluginLoader();
	boolean isEnabled();
	void onDisable();
	void onLoad();
	void onEnable();
	Logger getLogger();
	String getName();
}
