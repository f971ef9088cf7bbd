/*
 * Works the plugin's inventory menus as operator Alice by clicking slots. The test server records
 * an opened menu as "inventory: <title>" and each named item as "slot N: <name>". Before each test
 * the bundled config.yml is restored and the main menu is opened by command. A click's effect is
 * checked on disk, so each click must save at once.
 */
package com.zalravik;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test opens one menu from the main menu, works its buttons and leaves by its exit button. */
class MenuTest extends LobbyTest {

	static CraftPlayer alice;

	@BeforeAll
	static void setUp() throws IOException {
		start("2.0");
		alice = op("Alice");
	}

	@BeforeEach
	void openMainMenu() {
		bundledConfig();
		command(alice, "fakelobbydeluxe gui");
	}

	/**
	 * A left click on Alice's open menu, returning only what that click made her see.
	 */
	static List<String> click(int slot) {
		return click(alice, slot, ClickType.LEFT);
	}

	/** Opens a menu from the main menu, its items named. */
	static List<String> open(int slot, String title) {
		List<String> seen = click(slot);
		saw(seen, "inventory: " + title);
		return seen;
	}

	static void exit(int slot) {
		// An exit button counts as working only if it opens the main menu again.
		saw(click(slot), "inventory: Lobby Menu");
	}

	@Test
	void spawnMenu() {
		open(10, "Spawn Menu");
		// data.yml starts with no spawn. A left click on slot 10 adds one to X, giving 1.0 and
		// then 2.0, and a right click takes it back to 1.0.
		saw(click(10), "slot 10: X: 1.0");
		saw(click(10), "slot 10: X: 2.0");
		saw(click(alice, 10, ClickType.RIGHT), "slot 10: X: 1.0");
		// One click each on slots 12, 14 and 16, and then on 20, brings the other four values to
		// 1.0, as the assertion below reads back from disk.
		click(12);
		click(14);
		click(16);
		saw(click(20), "slot 20: Pitch: 1.0");
		YamlConfiguration data = disk("data.yml");
		assertEquals(asList(1.0, 1.0, 1.0, 1.0, 1.0), asList(data.getDouble("Spawn.X"), data.getDouble("Spawn.Y"),
				data.getDouble("Spawn.Z"), data.getDouble("Spawn.Yaw"), data.getDouble("Spawn.Pitch")));
		// Slot 22 also writes the world name and closes the menu, which is why the main menu is
		// opened by command again before each later step.
		saw(click(22), "Spawn set.", "inventory closed");
		assertEquals(alice.getWorld().getName(), disk("data.yml").getString("Spawn.World"));
		command(alice, "fakelobbydeluxe gui");
		open(10, "Spawn Menu");
		assertTrue(sawStart(click(40), "teleport:"));
		command(alice, "fakelobbydeluxe gui");
		open(10, "Spawn Menu");
		// Clearing the spawn leaves an empty Spawn section in data.yml rather than removing it.
		saw(click(24), "Spawn cleared.");
		assertTrue(disk("data.yml").getConfigurationSection("Spawn").getKeys(false).isEmpty());
		command(alice, "fakelobbydeluxe gui");
		open(10, "Spawn Menu");
		exit(53);
	}

	@Test
	void fireworkMenu() {
		open(12, "Firework Menu");
		// One click on each slot. The assertion lists the values read back in the same order as
		// the slots clicked.
		for (int slot : new int[] {10, 12, 14, 16, 24, 20, 22}) {
			click(slot);
		}
		YamlConfiguration config = disk("config.yml");
		assertEquals(asList("PURPLE", "BALL_LARGE", 2, true, true, "TEAL", 2), asList(config.get("Firework.Color"),
				config.get("Firework.Type"), config.get("Firework.Power"), config.get("Firework.Trail"),
				config.get("Firework.Flicker"), config.get("Firework.Color2"), config.get("Firework.Consecutive")));
		click(40);
		// The firework from slot 40 shows up only after ticks have passed, so five are run before
		// looking.
		server.tick(5);
		assertTrue(sawStart(seen(alice), "firework:"));
		exit(53);
	}

	@Test
	void soundMenu() {
		open(14, "Sound Menu");
		// Slot 10 changes the sound and plays it at once.
		saw(click(10), "slot 10: Sound: SPLASH", "sound: SPLASH");
		// Slots 13 and 16 each take one setting from its bundled value to 2, volume and pitch as
		// read back below.
		click(13);
		click(16);
		YamlConfiguration config = disk("config.yml");
		assertEquals(asList(2, 2), asList(config.get("Sound.volume"), config.get("Sound.pitch")));
		saw(click(40), "sound: SPLASH");
		exit(53);
	}

	@Test
	void potionMenu() {
		open(16, "Potion Menu");
		saw(click(12), "slot 12: Effect 2: ABSORPTION");
		click(22);
		click(24);
		YamlConfiguration config = disk("config.yml");
		assertEquals(asList(2, 120), asList(config.get("PotionEffect.Power"), config.get("PotionEffect.Time")));
		click(40);
		// Power 2 shows up as amplifier 1, since Bukkit counts amplifiers from 0. Slot 49 then
		// removes every active effect.
		assertEquals(2, alice.getActivePotionEffects().size());
		assertTrue(alice.getActivePotionEffects().stream().allMatch(effect -> effect.getAmplifier() == 1));
		click(49);
		assertTrue(alice.getActivePotionEffects().isEmpty());
		exit(53);
	}

	@Test
	void settingsMenuTogglesEachSwitch() {
		List<String> seen = open(32, "Settings Menu");
		String[] names = {"auto-spawn", "auto-firework", "join-message-enabled", "quit-message-enabled", "potion-effect",
				"chat-toggle", "scoreboard-enabled", "sound-effect", "title-message", "actionbar-message", "players-hide",
				"motd-message", "countdown-level-bar", "first-join-kick", "Events.block-place", "Events.block-break",
				"Events.fall-damage", "Events.hunger", "Events.death-message", "Events.drop-item", "Events.rainy", "Events.explode"};
		// slots[x] is the switch of names[x]. Each switch's item name is collected from the view
		// recorded when the menu opened, and every click must invert the value previously held in
		// memory.
		int[] slots = {10, 11, 12, 19, 20, 21, 28, 29, 30, 37, 38, 39, 22, 31, 15, 16, 24, 25, 33, 34, 42, 43};
		Set<String> shown = new HashSet<String>();
		for (int x = 0; x < slots.length; x++) {
			for (String line : seen) {
				if (line.startsWith("slot " + slots[x] + ": ")) {
					shown.add(line.substring(line.indexOf(": ") + 2));
				}
			}
			boolean before = plugin.getConfig().getBoolean(names[x]);
			click(slots[x]);
			assertEquals(!before, disk("config.yml").getBoolean(names[x]), names[x]);
		}
		// 22 distinct names show that no two switches share an item name, which matters because
		// items are told apart by display name.
		assertEquals(slots.length, shown.size());
		exit(53);
	}

	@Test
	void discordMenu() {
		open(30, "Discord Menu");
		String[] names = {"join-log", "quit-log", "enable-server-log", "disable-server-log", "chat-log"};
		int[] slots = {10, 12, 14, 16, 20};
		for (int x = 0; x < slots.length; x++) {
			click(slots[x]);
			// A single click must leave each Discord switch on, as read from disk.
			assertTrue(disk("config.yml").getBoolean("Discord." + names[x]), names[x]);
		}
		click(31);
		// Slot 31 posts through the webhook, which bundledConfig pointed at the web stub.
		assertEquals("{\"content\":\"Test message from Alice\"}", lastPost());
		// This menu's exit button is in slot 44, not 53.
		exit(44);
	}

	@Test
	void updateCheck() {
		// Slot 36 of the main menu closes it and starts an update check, whose notice arrives a
		// tick later.
		saw(click(36), "inventory closed");
		server.tick(1);
		saw(seen(alice), "A new version of FakeLobbyDeluxe is available.");
	}
}
