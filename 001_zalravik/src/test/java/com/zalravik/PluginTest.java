package com.zalravik;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPIPlugin;
import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import stubs.web.WebStub;

/**
 * Starts the stand-in server in a temporary folder with the Vault and PlaceholderAPI stand-ins and
 * the plug-in, the price served by stubs/web. Settings are read at class load in places (each test
 * class runs in a JVM of its own), so every start sets Currency-Unit 2: the ticker's second line.
 */
abstract class PluginTest {

	/**
	 * Shared by all tests of a class; it serves the price ticker and the update lookup.
	 */
	static WebStub web;
	@TempDir
	File dir;
	CraftServer server;
	boolean running;

	@BeforeAll
	static void startWeb() throws IOException {
		// Port 0 takes any free port. Tests expect a price of 40000.13: 40000.126 rounded to two
		// places.
		web = WebStub.start(0, "1.0", "USD=1.5", "EUR=40000.126");
		// Set before any server starts, as the plug-in takes its ticker and update URLs from these
		// properties.
		System.setProperty("bitcoin.ticker", web.url() + "/ticker");
		System.setProperty("spigot.api", web.url());
	}

	@AfterAll
	static void stopWeb() {
		web.stop();
	}

	@AfterEach
	void stopServer() {
		// A test that stopped the server itself is not stopped twice.
		if (running)
			stop();
	}

	/** Starts the server and the plug-ins, runs the first tick; settings lines go into a new settings.yml. */
	void start(String... settings) throws IOException {
		boot(settings);
		enable();
	}

	/** Alice is op, Bob has no permission unless granted. */
	void startWithPlayers() throws Exception {
		start();
		server.join("Alice");
		server.op("Alice");
		server.join("Bob");
	}

	void boot(String... settings) throws IOException {
		File file = new File(dir, "plugins/BitcoinDeluxe/settings.yml");
		// An existing file is kept, so a restart reads what the first boot wrote; Currency-Unit
		// comes after the given lines.
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			List<String> lines = new ArrayList<String>(Arrays.asList(settings));
			lines.add("Currency-Unit: 2");
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		}
		// These statics outlive a server within this JVM, so each boot clears the balances and the
		// price.
		Main.playerData.clear();
		Main.bitcoinValue = 0;
		server = CraftServer.start(dir);
		running = true;
	}

	void enable() {
		server.enable(Vault.class);
		server.enable(PlaceholderAPIPlugin.class);
		server.enable(Main.class);
		server.tick(1);
	}

	void stop() {
		server.stop();
		running = false;
	}

	CraftPlayer player(String name) {
		return (CraftPlayer) Bukkit.getPlayer(name);
	}

	/** What the player sees from one command line (without the slash). */
	List<String> run(String name, String line) {
		player(name).clearSeen();
		server.playerCommand(name, line);
		return new ArrayList<String>(player(name).seen());
	}

	/** What the player sees from one click in the open inventory. */
	List<String> click(String name, int slot, org.bukkit.event.inventory.ClickType type) {
		player(name).clearSeen();
		server.click(name, slot, type);
		return new ArrayList<String>(player(name).seen());
	}

	/** Console output of one console line. */
	List<String> console(String line) {
		// Only lines written after this index belong to this console line.
		int from = server.output().size();
		server.console(line);
		return new ArrayList<String>(server.output().subList(from, server.output().size()));
	}

	/** Offline-mode UUID, as the stand-in server gives it, also when the player is not online. */
	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	double bitcoin(String name) {
		// Unboxes the map value, so a name with no entry throws a NullPointerException.
		return Main.playerData.get(uuid(name));
	}

	double money(String name) {
		return Bukkit.getServicesManager().getRegistration(Economy.class).getProvider().getBalance(player(name));
	}

	/** The balance in the SQLite file, NaN when the player has no row. */
	double stored(String name) throws SQLException {
		try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file("data/playerdata.db"));
				PreparedStatement query = db.prepareStatement("SELECT bitcoin FROM BitcoinDeluxe WHERE uuid = ?")) {
			query.setString(1, uuid(name));
			ResultSet row = query.executeQuery();
			return row.next() ? row.getDouble(1) : Double.NaN;
		}
	}

	/** Display name of an item in the player's open inventory, colour codes stripped. */
	String item(String name, int slot) {
		return ChatColor.stripColor(player(name).getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getDisplayName());
	}

	File file(String path) {
		return new File(dir, "plugins/BitcoinDeluxe/" + path);
	}

	static void assertHas(List<String> lines, String... expected) {
		// Every expected line must be present; order and extra lines do not matter.
		for (String line : expected)
			assertTrue(lines.contains(line), "no \"" + line + "\" in " + lines);
	}

	static void assertEndsWith(List<String> lines, String expected) {
		// Only the end is compared, so any prefix before the text is ignored.
		for (String line : lines)
			if (line.endsWith(expected))
				return;
		throw new AssertionError("no line ending with \"" + expected + "\" in " + lines);
	}
}
