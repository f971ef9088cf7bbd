/*
 * Loads lang.yml from the data folder into one static configuration and attaches the lang.yml
 * packaged in the plugin jar as its defaults, so a key missing on disk falls back to the bundled
 * text. setup must come first, because it fixes the file that reload, get and save use.
 */
package com.zalravik.Files;

import com.zalravik.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The messages file, lang.yml in the data folder, with the bundled lang.yml as its defaults.
 */
public class Lang {

	private static File file;
	private static FileConfiguration customFile;

	public static void setup() {
		Plugin plugin = main.getPlugin(main.class);
		plugin.getDataFolder().mkdirs();
		file = new File(plugin.getDataFolder(), "lang.yml");
		reload();
	}

	public static FileConfiguration get() {
		return customFile;
	}

	public static void save() {
		try {
			customFile.save(file);
		} catch (IOException e) {
			System.out.println("[FakeLobbyDeluxe] Couldn't save lang.yml");
		}
	}

	public static void reload() {
		customFile = YamlConfiguration.loadConfiguration(file);
		// Defaults must be attached after every load, because loadConfiguration returns a new
		// configuration that does not carry the defaults of the one it replaces.
		customFile.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(main.getPlugin(main.class).getResource("lang.yml"), StandardCharsets.UTF_8)));
	}
}
