package com.zalravik.Utils;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Compares the plugin's version with the latest one on Spigot, looked up as UpdateChecker does.
 */
public class VersionChecker {

	private JavaPlugin plugin;
	private int resourceId;
	private String latestVersion;

	public VersionChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	/**
	 * True when the latest version differs from the running one; throws when it cannot be read.
	 */
	public boolean checkForUpdates() throws IOException {
		latestVersion = UpdateChecker.latestVersion(resourceId);
		// Any difference counts as an update, including an older or a null remote version; no
		// ordering is compared.
		return !plugin.getDescription().getVersion().equals(latestVersion);
	}

	public String getLatestVersion() {
		return latestVersion;
	}
}
