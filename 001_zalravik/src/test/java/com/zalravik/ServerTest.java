package com.zalravik;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.junit.jupiter.api.Test;

/** Start, price, thefts, auto-save, file log, placeholders, join and stop. */
class ServerTest extends PluginTest {

	@Test
	void startWritesFilesHooksAndRegistersOnlinePlayers() throws Exception {
		// boot and enable are split so that Alice is already online when the plug-in enables, and
		// she must still be registered.
		boot();
		server.join("Alice");
		enable();
		assertTrue(file("settings.yml").isFile() && file("language/en-US.yml").isFile() && file("data/playerdata.db").isFile());
		List<String> output = server.output();
		assertEndsWith(output, "bStats ran successfully.");
		assertEndsWith(output, "You are in the Latest Version");
		assertTrue(Main.playerData.containsKey(uuid("Alice")));
		// The price placeholder is formatted with a thousands separator and two places.
		assertEquals("40,000.13", PlaceholderAPI.setPlaceholders(player("Alice"), "%bitcoindeluxe_price%"));
		server.op("Alice");
		console("eco give Alice 100");
		// 0.001 × 40000.13 = 40.00013, which the message shows as 40.0001.
		assertEquals(asList("chat: You have successfully buy 0.001 bitcoins 40.0001."), run("Alice", "bitcoindeluxe buy 0.001"));
	}

	@Test
	void priceIsFetchedEveryIntervalAndZeroWhenUnreadable() throws Exception {
		// The first fetch ran in start's single tick; the next falls after tick 91 and by tick
		// 101, matching 5 seconds at 20 ticks a second.
		start("Check-Bitcoin-Data: 5");
		assertEquals(40000.13, Main.bitcoinValue);
		System.setProperty("bitcoin.ticker", web.url() + "/nothing-here");
		try {
			server.tick(90);
			assertEquals(40000.13, Main.bitcoinValue);
			server.tick(10);
			// An unreadable ticker sets the price to zero rather than keeping the last value.
			assertEquals(0.0, Main.bitcoinValue);
		} finally {
			System.setProperty("bitcoin.ticker", web.url() + "/ticker");
		}
	}

	@Test
	void theftTakesFromOnePlayerWhenEnoughAreOnline() throws Exception {
		start();
		List<String> names = new ArrayList<String>();
		// Eleven players, one more than the ten that RulesTest shows are too few for a theft.
		for (int i = 0; i < 11; i++) {
			names.add("P" + i);
			server.join("P" + i);
			console("bitcoindeluxe give P" + i + " 5");
			player("P" + i).clearSeen();
		}
		server.tick(20 * 60 * 10);
		String robbed = null;
		// Finds the one player below 5; a second robbed player turns robbed into text that matches
		// no player, so the lookups below fail.
		for (String name : names)
			if (bitcoin(name) < 5)
				robbed = robbed == null ? name : "more than one";
		// Rounds the loss to one place to match the chat line; for example 5 - 4.7 gives 0.3, even
		// when the floating-point difference is slightly off.
		double stolen = Math.round((5 - bitcoin(robbed)) * 10) / 10.0;
		assertTrue(stolen >= 0.1 && stolen <= 0.8, "stolen " + stolen);
		assertHas(player(robbed).seen(), "title: You have been hacked", "actionbar: Hackers sneaked into your account.",
				"sound: VILLAGER_NO", "chat: " + stolen + " bitcoins were stolen by the hackers.");
	}

	@Test
	void autoSaveWritesBalancesEveryInterval() throws Exception {
		// With Auto-Save: 1, nothing is stored after 1100 ticks but the balance is by 1200, which
		// is one minute at 20 ticks a second.
		start("Auto-Save: 1");
		server.join("Alice");
		console("bitcoindeluxe give Alice 2");
		server.tick(1100);
		// NaN from stored means Alice has no row yet.
		assertTrue(Double.isNaN(stored("Alice")));
		server.tick(100);
		assertEquals(2.0, stored("Alice"));
	}

	@Test
	void fileLogKeepsGiveTakeBuyAndSell() throws Exception {
		start();
		server.join("Alice");
		server.op("Alice");
		server.join("Bob");
		console("eco give Alice 50000");
		// Each command adds one line to logs/log.txt; at 40000.13, buying 0.5 costs 20000.065 and
		// selling 0.25 gives 10000.0325.
		for (String line : new String[] {"give Bob 1", "take Bob 0.5", "buy 0.5", "sell 0.25"})
			run("Alice", "bitcoindeluxe " + line);
		List<String> log = Files.readAllLines(file("logs/log.txt").toPath(), StandardCharsets.UTF_8);
		String[] expected = {"] Alice sent 1.0 bitcoins to Bob.", "] Alice take 0.5 bitcoins from Bob.",
				"] Alice bought 0.5 bitcoins. (20000.065)", "] Alice sell 0.25 bitcoins. (10000.0325)"};
		// Each line's bracketed prefix is checked only by its opening '[', with the text after ']'
		// compared exactly.
		assertEquals(expected.length, log.size(), log.toString());
		for (int i = 0; i < expected.length; i++)
			assertTrue(log.get(i).startsWith("[") && log.get(i).endsWith(expected[i]), log.get(i));
	}

	@Test
	void placeholdersInMessagesMenusAndForOtherPlugins() throws Exception {
		file("language").mkdirs();
		// The language file is written before start with only two keys; chat shows both the
		// plug-in's own placeholders (%balance%, %price%) and PlaceholderAPI ones filled.
		Files.write(file("language/en-US.yml").toPath(), asList(
				"BALANCE_COMMAND: '%player_name% of %server_online% has %balance% at %bitcoindeluxe_price%'",
				"PRICE_COMMAND: '[OPENURL] &7%player_name% pays %price%;&7Open;https://example.org/%player_name%'"), StandardCharsets.UTF_8);
		start();
		server.join("Alice");
		server.op("Alice");
		console("bitcoindeluxe give Alice 1.5");
		assertEquals(asList("chat: Alice of 1 has 1.5 at 40,000.13"), run("Alice", "bitcoindeluxe balance"));
		// Only the text before the first ';' of the [OPENURL] message reaches chat; %price% comes
		// out unformatted, unlike %bitcoindeluxe_price%.
		assertEquals(asList("chat: Alice pays 40000.13"), run("Alice", "bitcoindeluxe price"));
		assertHas(run("Alice", "bitcoindeluxe"), "slot 22: Bitcoin Price : 40,000.13 $", "slot 36: Bitcoin Balance : 1.5 $");
		assertEquals("40,000.13 1.5", PlaceholderAPI.setPlaceholders(player("Alice"), "%bitcoindeluxe_price% %bitcoindeluxe_balance%"));
	}

	@Test
	void joinLoadsTheStoredBalanceOrStartingBalance() throws Exception {
		// A player with no stored balance gets Starting-Balance on first join.
		start("Starting-Balance: 2.5");
		server.join("Alice");
		server.perm("Alice", "bitcoindeluxe.balance");
		assertEquals(asList("chat: There is currently a total of 2.5 BTC."), run("Alice", "bitcoindeluxe balance"));
		console("bitcoindeluxe take Alice 2.5");
		// Saving after the take stores 0.0, so the rejoin loads 0.0 rather than the starting
		// balance.
		console("bitcoindeluxe save");
		server.quit("Alice");
		server.join("Alice");
		server.perm("Alice", "bitcoindeluxe.balance");
		assertEquals(asList("chat: There is currently a total of 0.0 BTC."), run("Alice", "bitcoindeluxe balance"));
		server.perm("Alice", "bitcoindeluxe.buy");
		console("eco give Alice 50000");
		run("Alice", "bitcoindeluxe buy 1");
		// The bought 1.0 is still there after quitting and rejoining, with no explicit save.
		server.quit("Alice");
		server.join("Alice");
		assertEquals(asList("chat: There is currently a total of 1.0 BTC."), run("Alice", "bitcoindeluxe balance"));
	}

	@Test
	void stopSavesBalancesAndClosesMenus() throws Exception {
		start("Starting-Balance: 2.5");
		server.join("Alice");
		// 2.5 - 2 leaves 0.5, the value expected in SQLite after stop.
		console("bitcoindeluxe take Alice 2");
		run("Alice", "bitcoindeluxe");
		player("Alice").clearSeen();
		// Held before stop so its seen lines can still be read once the server is gone.
		org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer alice = player("Alice");
		stop();
		assertHas(alice.seen(), "inventory closed");
		assertEquals(0.5, stored("Alice"));
		// boot writes no new settings.yml because the file exists, so Starting-Balance is still
		// 2.5, yet the join reads the stored 0.5.
		start();
		server.join("Alice");
		assertEquals(0.5, bitcoin("Alice"));
	}
}
