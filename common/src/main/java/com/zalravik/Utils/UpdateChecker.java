package com.zalravik.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Looks up a Spigot resource's latest version off the main thread; the API address is the system
 * property spigot.api.
 */
public class UpdateChecker {

	private JavaPlugin plugin;
	private int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	/**
	 * The consumer is called only when the lookup succeeds; a failure is logged.
	 */
	public void getVersion(final Consumer<String> consumer) {
		// The lookup runs on an async task because connecting and reading can each take up to 5 s.
		// The consumer is therefore called on that async thread too.
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			try {
				consumer.accept(latestVersion(resourceId));
			} catch (IOException e) {
				plugin.getLogger().info("Cannot look for updates: " + e.getMessage());
			}
		});
	}

	/**
	 * First line of the update API's answer for that resource.
	 */
	static String latestVersion(int resourceId) throws IOException {
		// Setting spigot.api changes only the host; the path and the resource query stay fixed.
		URLConnection connection = new URL(System.getProperty("spigot.api", "https://api.spigotmc.org") + "/legacy/update.php?resource=" + resourceId).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
			// An empty answer gives null here, and that null reaches the caller as it is.
			return reader.readLine();
		}
	}
}
