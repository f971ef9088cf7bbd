/*
 * Holds the plugin's data.yml, which the tests show storing the spawn point, in one shared static
 * file and configuration. setup must run before get, save or reload, since until then both fields
 * are null.
 */
package com.zalravik.Files;

import com.zalravik.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * What the plugin stores for itself, data.yml in the data folder (the spawn point).
 */
public class Data {

	private static File file;
	private static FileConfiguration customFile;

	public static void setup() {
		Plugin plugin = main.getPlugin(main.class);
		plugin.getDataFolder().mkdirs();
		file = new File(plugin.getDataFolder(), "data.yml");
		reload();
	}

	public static FileConfiguration get() {
		return customFile;
	}

	public static void save() {
		try {
			customFile.save(file);
		} catch (IOException e) {
			// A failed write is only printed and never rethrown, so callers cannot tell it failed
			// and the change lives on in memory alone.
			System.out.println("[FakeLobbyDeluxe] Couldn't save data.yml");
		}
	}

	public static void reload() {
		customFile = YamlConfiguration.loadConfiguration(file);
	}
}
