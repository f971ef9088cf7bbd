// Stand-in for the PlaceholderAPI plug-in: keeps the expansions registered while it is enabled.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {

	private static PlaceholderAPIPlugin instance;

	private final Map<String, PlaceholderExpansion> expansions = new HashMap<String, PlaceholderExpansion>();

	public static PlaceholderAPIPlugin getInstance() {
		return instance;
	}

	/** Registered expansions by lower-case identifier. */
	public Map<String, PlaceholderExpansion> getExpansions() {
		return expansions;
	}

	@Override
	public void onEnable() {
		instance = this;
	}

	@Override
	public void onDisable() {
		instance = null;
	}
}
