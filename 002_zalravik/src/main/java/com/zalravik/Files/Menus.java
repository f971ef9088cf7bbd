/*
 * Loads menus.yml from the data folder, with the copy packaged in the jar as defaults, into one
 * static configuration that setup must initialise first. Menu code reads it through getString and
 * getList. Both look up a path, falling back to the bundled value, and pass the text through
 * Message, which puts in the player's name and colours.
 */
package com.zalravik.Files;

import com.zalravik.Utils.Message;
import com.zalravik.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * The menus file, menus.yml in the data folder, with the bundled menus.yml as its defaults.
 */
public class Menus {

	private static File file;
	private static FileConfiguration customFile;

	public static void setup() {
		Plugin plugin = main.getPlugin(main.class);
		plugin.getDataFolder().mkdirs();
		file = new File(plugin.getDataFolder(), "menus.yml");
		reload();
	}

	public static FileConfiguration get() {
		return customFile;
	}

	public static void save() {
		try {
			customFile.save(file);
		} catch (IOException e) {
			System.out.println("[FakeLobbyDeluxe] Couldn't save menus.yml");
		}
	}

	public static void reload() {
		customFile = YamlConfiguration.loadConfiguration(file);
		customFile.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(main.getPlugin(main.class).getResource("menus.yml"), StandardCharsets.UTF_8)));
	}

	public static String getString(Player p, String path) {
		// For example, a stored "&aHi %player%" read for Alice comes back as "Hi Alice" with the &
		// code translated into a colour.
		return Message.replace(p, customFile.getString(path));
	}

	public static List<String> getList(Player p, String path) {
		// Every line of the list gets the same treatment, and the result is a new list, so editing
		// it leaves the configuration unchanged.
		return Message.replaceList(p, customFile.getStringList(path));
	}
}
