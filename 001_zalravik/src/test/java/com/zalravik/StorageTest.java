package com.zalravik;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import net.milkbowl.vault.Vault;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * A balance survives a restart with each storage type. Every start loads the plug-in's
 * classes afresh, as a new server process does, so Main.playerData and the storage type read
 * into statics start empty again: a balance seen after the restart can only come from the store.
 */
class StorageTest {

	@TempDir
	File folder;

	@ParameterizedTest
	@ValueSource(strings = {"SQL", "YAML", "MySQL"})
	void balanceSurvivesRestart(String storage) throws Exception {
		// Only Storage is set, plus the connection block for MySQL.
		String settings = "Storage: " + storage + "\n";
		if (storage.equals("MySQL")) {
			// Each value comes from the environment, with this default when the variable is unset.
			String host = env("MYSQL_HOST", "127.0.0.1"), port = env("MYSQL_PORT", "3306");
			String database = env("MYSQL_DATABASE", "bitcoindeluxe"), user = env("MYSQL_USER", "bitcoindeluxe");
			String password = env("MYSQL_PASSWORD", "bitcoindeluxe");
			try (Connection sql = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
					Statement statement = sql.createStatement()) {
				// Dropping the table first keeps a balance from an earlier run from passing the
				// test.
				statement.executeUpdate("DROP TABLE IF EXISTS BitcoinDeluxe");
			}
			settings += "MySQL:\n  host: " + host + "\n  port: " + port + "\n  database: " + database + "\n  user: " + user
					+ "\n  password: '" + password + "'\n";
		}
		File file = new File(folder, "plugins/BitcoinDeluxe/settings.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), settings.getBytes(StandardCharsets.UTF_8));
		if (storage.equals("YAML")) {
			// A whole number written by hand reads as itself: Alice has 1 before 1.5 is given.
			File data = new File(folder, "plugins/BitcoinDeluxe/data/players-data.yml");
			data.getParentFile().mkdirs();
			Files.write(data.toPath(), (PluginTest.uuid("Alice") + ": 1\n").getBytes(StandardCharsets.UTF_8));
		}

		CraftServer server = start(folder);
		server.join("Alice");
		// YAML starts at the hand-written 1, so 1 + 1.5 and 0 + 2.5 both end at 2.5.
		server.console("bitcoindeluxe give Alice " + (storage.equals("YAML") ? "1.5" : "2.5"));
		server.stop();

		server = start(folder);
		CraftPlayer alice = server.join("Alice");
		server.op("Alice");
		server.playerCommand("Alice", "bitcoindeluxe balance");
		server.stop();
		// Seen lines are still held after stop; after the reload of classes the balance can only
		// come from the store.
		assertTrue(alice.seen().stream().anyMatch(line -> line.endsWith("There is currently a total of 2.5 BTC.")), alice.seen().toString());
	}

	/**
	 * A server on that folder with the Vault stand-in and the plug-in, its classes loaded anew.
	 */
	static CraftServer start(File folder) throws Exception {
		// No update lookup leaves this machine; the plug-in logs that the check failed.
		System.setProperty("spigot.api", "http://127.0.0.1:9");
		CraftServer server = CraftServer.start(folder);
		server.enable(Vault.class);
		server.enable(freshMain());
		return server;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends JavaPlugin> freshMain() throws Exception {
		URL classes = Main.class.getProtectionDomain().getCodeSource().getLocation();
		// Parent first for everything outside com.zalravik., so Bukkit and Vault types stay shared
		// with the server.
		ClassLoader loader = new URLClassLoader(new URL[] {classes}, StorageTest.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Locked per name as ClassLoader requires, so two threads cannot define the same
				// class twice.
				synchronized (getClassLoadingLock(name)) {
					if (!name.startsWith("com.zalravik."))
						return super.loadClass(name, resolve);
					// The plug-in's own classes come only from this loader, so their statics start
					// empty on every start.
					Class<?> loaded = findLoadedClass(name);
					return loaded != null ? loaded : findClass(name);
				}
			}
		};
		// Main from this loader, not the copy the test's own loader already holds.
		return (Class<? extends JavaPlugin>) loader.loadClass(Main.class.getName());
	}

	private static String env(String name, String value) {
		return System.getenv(name) != null ? System.getenv(name) : value;
	}

}
