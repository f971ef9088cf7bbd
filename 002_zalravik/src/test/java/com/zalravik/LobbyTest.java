package com.zalravik;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.io.TempDir;

import stubs.web.WebStub;

/**
 * One stand-in server with the plug-in, and the web stand-in as update API and Discord webhook,
 * for each test class (surefire runs each class in a JVM of its own: the plug-in keeps its
 * instance in static fields).
 */
abstract class LobbyTest {

	/**
	 * This is static, so one folder serves the whole class, including the restarts in
	 * StartStopTest.
	 */
	@TempDir
	static File dir;
	static WebStub web;
	static CraftServer server;
	static main plugin;

	/** The update API answers with that version. */
	static void start(String version) throws IOException {
		web = WebStub.start(0, version);
		System.setProperty("spigot.api", web.url());
		server = CraftServer.start(dir);
		plugin = (main) server.enable(main.class);
	}

	/** Back to the bundled config.yml, the webhook pointed at the web stand-in. */
	static void bundledConfig() {
		// The file is deleted first, because saveDefaultConfig leaves an existing config.yml as it
		// is.
		file("config.yml").delete();
		plugin.saveDefaultConfig();
		// Reloading drops the in-memory edits made by the previous test.
		plugin.reloadConfig();
		// This is set in memory only. The file on disk keeps the bundled URL.
		plugin.getConfig().set("Discord.url", web.url() + "/webhook");
	}

	@AfterAll
	static void stopAll() {
		server.stop();
		web.stop();
	}

	static CraftPlayer op(String name) {
		// The player is opped before joining, so the join handling already treats them as op.
		server.op(name);
		return server.join(name);
	}

	static File file(String name) {
		return new File(dir, "plugins/FakeLobbyDeluxe/" + name);
	}

	static YamlConfiguration disk(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	/** What the player saw, chat lines without the stand-in's "chat: " prefix. */
	static List<String> seen(CraftPlayer p) {
		List<String> lines = new ArrayList<String>();
		for (String line : p.seen()) {
			// 6 is the length of "chat: ".
			lines.add(line.startsWith("chat: ") ? line.substring(6) : line);
		}
		return lines;
	}

	/** What the player saw of the command line. */
	static List<String> command(CraftPlayer p, String line) {
		// The seen lines are cleared first, so only this command's output comes back.
		p.clearSeen();
		server.playerCommand(p.getName(), line);
		return seen(p);
	}

	static List<String> click(CraftPlayer p, int slot, ClickType type) {
		p.clearSeen();
		server.click(p.getName(), slot, type);
		return seen(p);
	}

	static String lastPost() {
		List<String> posts = web.posts();
		// With no posts this gives "", so a regex check fails with a message instead of throwing.
		return posts.isEmpty() ? "" : posts.get(posts.size() - 1);
	}

	static boolean logged(String text) {
		for (String line : server.output()) {
			if (line.contains(text)) {
				return true;
			}
		}
		return false;
	}

	static void saw(List<String> seen, String... lines) {
		for (String line : lines) {
			assertTrue(seen.contains(line), line + " not in " + seen);
		}
	}

	static boolean sawStart(List<String> seen, String prefix) {
		for (String line : seen) {
			if (line.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}
}
