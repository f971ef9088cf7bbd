/*
 * Checks the plugin's protections for the lobby: breaking, placing, dropping, hunger, fall damage,
 * death messages, storms and explosions. Each is driven by an Events.* switch and by bypass
 * permissions. Players act through console commands that the test server turns into events, and
 * the cancelled events and outcomes are collected from the player's record and the console output.
 * Each test resets config.yml to its bundled values first.
 */
package com.zalravik;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProtectionTest extends LobbyTest {

	static final List<String> SWITCHES = asList("block-break", "block-place", "drop-item", "hunger", "fall-damage",
			"death-message", "rainy", "explode");
	/**
	 * Each action is sent as the console command "<player> <action>".
	 */
	static final List<String> ACTIONS = asList("break", "place", "drop", "hunger", "fall", "die");

	@BeforeAll
	static void setUp() throws IOException {
		start("1.0");
	}

	@BeforeEach
	void config() {
		bundledConfig();
	}

	/** What the player saw of each action, and the console of the weather and the explosions. */
	static List<String> act(CraftPlayer p) {
		p.clearSeen();
		for (String action : ACTIONS) {
			server.console(p.getName() + " " + action);
		}
		// Weather is set clear before the output is marked, so only the storm and the two
		// explosions land in the collected output.
		server.console("weather clear");
		int from = server.output().size();
		for (String line : asList("weather storm", "explode tnt", "explode creeper")) {
			server.console(line);
		}
		List<String> seen = seen(p);
		seen.addAll(server.output().subList(from, server.output().size()));
		return seen;
	}

	@Test
	void protectionsStopEachThingWhileSwitchedOff() {
		// With the bundled switches all off, every event is cancelled. The player still dies, but
		// no death message is shown.
		assertEquals(asList("cancelled: BlockBreakEvent", "cancelled: BlockPlaceEvent", "cancelled: PlayerDropItemEvent",
				"cancelled: FoodLevelChangeEvent", "cancelled: EntityDamageEvent", "you died", "cancelled: WeatherChangeEvent",
				"cancelled: EntityExplodeEvent", "cancelled: EntityExplodeEvent"), act(server.join("Bob")));
	}

	@Test
	void switchedOnEverythingHappens() {
		for (String name : SWITCHES) {
			plugin.getConfig().set("Events." + name, true);
		}
		// With every switch on, hunger drops food to 19, the fall deals 3.0, and the death is
		// announced as "Carl died".
		assertEquals(asList("block broken", "block placed", "item dropped", "food: 19", "damage: FALL 3.0", "you died",
				"Carl died", "weather: storm", "explosion: PRIMED_TNT", "explosion: CREEPER"), act(server.join("Carl")));
	}

	@Test
	void bypassPermissionOrOpLetsPlayersBuildAndDrop() {
		CraftPlayer dan = server.join("Dan");
		for (String node : asList("blockbreak", "blockplace", "itemdrop")) {
			server.perm("Dan", "fakelobbydeluxe." + node + ".bypass");
		}
		// Only the first three results are compared, since the bypass permissions and operator
		// status cover just breaking, placing and dropping.
		assertEquals(asList("block broken", "block placed", "item dropped"), act(dan).subList(0, 3));
		assertEquals(asList("block broken", "block placed", "item dropped"), act(op("Eve")).subList(0, 3));
	}
}
