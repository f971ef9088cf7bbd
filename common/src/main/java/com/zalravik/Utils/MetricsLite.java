package com.zalravik.Utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Sending statistics to the bStats service is not rebuilt: this class only keeps the server-wide
 * bStats switch, plugins/bStats/config.yml, that its callers read.
 */
public class MetricsLite {

	private boolean enabled;

	public MetricsLite(JavaPlugin plugin, int pluginId) {
		// plugins/bStats sits beside the plugin's own data folder.
		File configFile = new File(new File(plugin.getDataFolder().getParentFile(), "bStats"), "config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		// The switch is written only when the file is absent, so an existing value is kept.
		if (!configFile.exists()) {
			config.set("enabled", true);
			try {
				configFile.getParentFile().mkdirs();
				config.save(configFile);
			} catch (IOException e) {
				plugin.getLogger().warning("Could not write " + configFile);
			}
		}
		// A missing key counts as enabled.
		enabled = config.getBoolean("enabled", true);
	}

	public boolean isEnabled() {
		return enabled;
	}
}
