/*
 * Covers one server lifetime in three ordered steps that depend on each other. The first checks
 * the files and update check of a plain start. The second stops that server, edits config.yml and
 * restarts with Discord logging on and an unreachable update API. The third stops the server again
 * and expects the stop post.
 */
package com.zalravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartStopTest extends LobbyTest {

	@BeforeAll
	static void setUp() throws IOException {
		start("1.0");
		// One tick lets the update check's answer be logged before the first test reads the
		// console.
		server.tick(1);
	}

	@Test
	@Order(1)
	void startWritesTheFilesAndChecksForUpdates() {
		// The bundled webhook address NONE is left alone, and no post is made.
		assertEquals("NONE", disk("config.yml").getString("Discord.url"));
		// substring(2) skips the colour code in front of the permission message.
		assertEquals("You do not have permission.", disk("lang.yml").getString("NO_PERMISSION").substring(2));
		assertEquals("Lobby Menu", disk("menus.yml").getString("MainGUI.title"));
		assertTrue(file("data.yml").isFile());
		assertTrue(logged("You are running the latest version."));
		assertFalse(logged("Title and Actionbar not enabled!"));
		assertTrue(web.posts().isEmpty());
	}

	@Test
	@Order(2)
	void startLogsToDiscordWhenSwitchedOnAndSurvivesAFailedUpdateCheck() throws IOException {
		// The server is stopped before config.yml is edited, so the restart below reads the edited
		// file.
		server.stop();
		YamlConfiguration config = disk("config.yml");
		config.set("Discord.url", web.url() + "/webhook");
		config.set("Discord.enable-server-log", true);
		config.set("Discord.disable-server-log", true);
		config.save(file("config.yml"));
		// Nothing listens on port 1 of the loopback, so the update check fails. The start must
		// still go on, logging only that it cannot look for updates.
		System.setProperty("spigot.api", "http://127.0.0.1:1");
		server = CraftServer.start(dir);
		plugin = (main) server.enable(main.class);
		server.tick(1);
		assertTrue(lastPost().matches("\\{\"content\":\"Server .* started at \\d+:\\d+ on \\d+/\\d+/\\d+\"}"), lastPost());
		assertTrue(logged("Cannot look for updates"));
		assertFalse(logged("latest version") || logged("new version"));
	}

	@Test
	@Order(3)
	void stopLogsToDiscord() {
		// disable-server-log, switched on in the previous step, makes this stop post a message.
		server.stop();
		assertTrue(lastPost().contains(" stopped at "), lastPost());
	}
}
