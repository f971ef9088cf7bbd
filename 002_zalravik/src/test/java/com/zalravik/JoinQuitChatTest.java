/*
 * Checks what the plugin does when players join, quit and chat, steered by config switches set in
 * memory on the bundled config.yml, which is restored before each test. All tests share one server
 * started for the class, with the update API answering 2.0 and the Discord webhook pointed at the
 * web stub, whose posts are inspected. Each test uses players of its own.
 */
package com.zalravik;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JoinQuitChatTest extends LobbyTest {

	/**
	 * Every switch the join handling reads, flipped together by switches so one test can cover the
	 * all-on case and another the all-off case.
	 */
	static final List<String> JOIN_SWITCHES = asList("auto-spawn", "auto-firework", "join-message-enabled", "potion-effect",
			"scoreboard-enabled", "sound-effect", "title-message", "actionbar-message", "motd-message", "countdown-level-bar",
			"clear-chat", "clear-inventory", "players-hide", "Discord.join-log");

	@BeforeAll
	static void setUp() throws IOException {
		start("2.0");
	}

	@BeforeEach
	void config() {
		bundledConfig();
	}

	/** Bob comes with an item and an effect from an earlier visit, given before the plug-in's join handling. */
	public static class Carried implements Listener {
		/**
		 * LOWEST runs before handlers of higher priority, so Bob arrives already carrying the item
		 * and the JUMP effect that the plugin's join steps must remove.
		 */
		@EventHandler(priority = EventPriority.LOWEST)
		public void onJoin(PlayerJoinEvent e) {
			if (e.getPlayer().getName().equals("Bob")) {
				e.getPlayer().getInventory().setItem(0, new ItemStack(Material.STONE, 1, (short) 0));
				e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.getByName("JUMP"), 100, 0));
			}
		}
	}

	/**
	 * Only the in-memory configuration changes, and the next bundledConfig resets it.
	 */
	static void switches(boolean on) {
		for (String name : JOIN_SWITCHES) {
			plugin.getConfig().set(name, on);
		}
	}

	@Test
	void joinRunsEachSwitchedOnStep() {
		// The operator saves a spawn at 10, 70, -5, so auto-spawn has a known place to teleport
		// Bob to.
		CraftPlayer admin = op("Admin");
		admin.teleport(new Location(admin.getWorld(), 10, 70, -5));
		command(admin, "fakelobbydeluxe setspawn");
		switches(true);
		// Staying registered for later tests does no harm, because the listener acts only on a
		// player named Bob.
		server.getPluginManager().registerEvents(new Carried(), plugin);
		CraftPlayer bob = server.join("Bob");
		server.tick(5);
		List<String> seen = seen(bob);
		// clear-chat sends blank lines, and their exact count is checked.
		assertEquals(130, seen.stream().filter(line -> line.equals(" ")).count());
		saw(seen, "Bob joined the lobby.", "title: Welcome", "subtitle: Bob", "actionbar: Welcome to the lobby, Bob",
				"Welcome to the lobby, Bob!", "Have fun.", "sound: LEVEL_UP", "level: 10",
				"effect removed: JUMP");
		// clear-inventory must have emptied slot 0, where the listener put the stone.
		assertNull(bob.getInventory().getItem(0));
		for (String start : asList("teleport: world 10.0 70.0 -5.0", "firework:", "sidebar: Lobby", "effect: SPEED 1200 0")) {
			assertTrue(sawStart(seen, start), start + " not in " + seen);
		}
		// players-hide hides the earlier-joined admin from Bob.
		assertFalse(bob.canSee(admin));
		// The join log carries the name, something in parentheses and a time and date of one or
		// more digits each.
		assertTrue(lastPost().matches("\\{\"content\":\"Bob \\(.+\\) joined at \\d+:\\d+ on \\d+/\\d+/\\d+\"}"), lastPost());
	}

	@Test
	void switchedOffStepsAreSkipped() {
		switches(false);
		CraftPlayer dee = server.join("Dee");
		CraftPlayer carl = server.join("Carl");
		server.tick(5);
		// With every switch off, Carl sees nothing at all after five ticks. Dee is there so that
		// players-hide being off can be checked through canSee.
		assertEquals(asList(), seen(carl));
		assertTrue(carl.canSee(dee));
		assertTrue(web.posts().stream().noneMatch(post -> post.contains("Carl")));
	}

	@Test
	void firstJoinKicksOnceAndNeverOps() {
		plugin.getConfig().set("first-join-kick", true);
		// Eve is kicked only on her first join, and operator Owner is not kicked even on his
		// first.
		saw(seen(server.join("Eve")), "kick: Please join again.");
		assertFalse(sawStart(seen(server.join("Eve")), "kick:"));
		assertFalse(sawStart(seen(op("Owner")), "kick:"));
	}

	@Test
	void countdownRunsItsCommandAtTheEndButNotForOps() {
		CraftPlayer fay = server.join("Fay");
		op("Gus");
		// After 9 seconds of ticks the countdown command has not run, and after the tenth it has,
		// leaving Fay at level 0.
		server.tick(9 * 20);
		assertFalse(logged("Fay is ready"));
		server.tick(20);
		assertTrue(logged("Fay is ready"));
		assertEquals(0, fay.getLevel());
		// Gus is an operator, so even thirty seconds after joining no command has run for him.
		server.tick(20 * 20);
		assertFalse(logged("Gus is ready"));
	}

	@Test
	void adminsHearOfANewVersion() {
		CraftPlayer hal = op("Hal");
		CraftPlayer ivy = server.join("Ivy");
		// The update notice arrives a tick after the join and goes to the operator only.
		server.tick(1);
		saw(seen(hal), "A new version of FakeLobbyDeluxe is available.");
		assertFalse(seen(ivy).contains("A new version of FakeLobbyDeluxe is available."));
	}

	@Test
	void quitMessageAndQuitLog() {
		plugin.getConfig().set("Discord.quit-log", true);
		CraftPlayer kim = server.join("Kim");
		// With only quit-log on, Jay's join posts nothing. Kim's record is cleared so the quit
		// message can be checked alone.
		server.join("Jay");
		assertTrue(web.posts().stream().noneMatch(post -> post.contains("Jay")));
		kim.clearSeen();
		server.quit("Jay");
		saw(seen(kim), "Jay left the lobby.");
		assertTrue(lastPost().matches("\\{\"content\":\"Jay \\(.+\\) left at .*"), lastPost());
	}

	@Test
	void chatOffStopsAllButBypassAndOps() {
		plugin.getConfig().set("chat-toggle", false);
		CraftPlayer lee = server.join("Lee");
		CraftPlayer max = server.join("Max");
		server.perm("Max", "fakelobbydeluxe.chat.bypass");
		op("Ned");
		lee.clearSeen();
		server.chat("Lee", "hello");
		// Lee is told that chat is disabled and his chat event is cancelled, yet he still sees the
		// messages of Max, who holds the bypass permission, and of operator Ned.
		saw(seen(lee), "Chat is disabled.", "cancelled: AsyncPlayerChatEvent");
		server.chat("Max", "from max");
		server.chat("Ned", "from ned");
		saw(seen(lee), "<Max> from max", "<Ned> from ned");
	}

	@Test
	void chatLog() {
		plugin.getConfig().set("Discord.chat-log", true);
		server.join("Oda");
		server.chat("Oda", "hello \"all\"");
		// The quotes in the chat text arrive escaped in the JSON body.
		assertEquals("{\"content\":\"Oda: hello \\\"all\\\"\"}", lastPost());
	}
}
