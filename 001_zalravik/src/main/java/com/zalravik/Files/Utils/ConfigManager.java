package com.zalravik.Files.Utils;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {

	private JavaPlugin plugin;

	public ConfigManager(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public Config getNewConfig(String filePath) {
		return getNewConfig(filePath, null);
	}

	/**
	 * The path is taken under the plugin's data folder ("/settings.yml"). A file that does not
	 * exist yet is written at once, with the header as comment lines on top; an existing file is
	 * loaded as it is, so its header stays.
	 */
	public Config getNewConfig(String filePath, String[] header) {
		File file = new File(plugin.getDataFolder(), filePath);
		// On first start this makes the data folder too, so the file can be written.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		Config config = new Config(file);
		if (!file.exists()) {
			// A null header leaves the new file with no comment on top.
			config.setHeader(header);
			config.saveConfig();
		}
		return config;
	}

}
