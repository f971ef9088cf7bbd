/*
 * Checks the rules behind the plug-in's commands and timed tasks through player and console
 * commands, reading balances straight from Main.playerData and the Vault economy. Amounts are
 * rounded to four places, zero and negative amounts do nothing, and one buy or give is capped at
 * 10,000,000. Buy and sell are refused without money, bitcoin, permission, arguments or a nonzero
 * price. The timed theft needs more online players than the minimum and passes over bypass holders
 * and small balances.
 */
package com.zalravik;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/** The rules behind the commands and tasks: amounts, refusals, theft conditions. */
class RulesTest extends PluginTest {

	@Test
	void amountsAreRoundedToFourPlacesAndLimited() throws Exception {
		startWithPlayers();
		// Enough money that the oversize buy below is refused for its amount, not for lack of
		// money.
		console("eco give Alice 500000000000");
		// At four places 0.00004 becomes 0, so it is refused like any zero amount, while 0.12345
		// rounds up to 0.1235.
		assertEquals(asList("chat: You have entered an unknown currency."), run("Alice", "bitcoindeluxe buy 0.00004"));
		run("Alice", "bitcoindeluxe buy 0.12345");
		assertEquals(0.1235, bitcoin("Alice"));
		double money = money("Alice");
		// 10000000.5 is over the cap; the refusal leaves Alice's money as it was.
		assertEquals(asList("chat: The maximum bitcoin sending limit is 10,000,000 units."), run("Alice", "bitcoindeluxe buy 10000000.5"));
		assertEquals(money, money("Alice"));
		assertEquals(asList("chat: The maximum bitcoin sending limit is 10,000,000 units."), run("Alice", "bitcoindeluxe give Bob 10000000.5"));
		// A give of zero or a negative amount sends back nothing and changes no balance.
		assertEquals(Collections.emptyList(), run("Alice", "bitcoindeluxe give Bob 0"));
		assertEquals(Collections.emptyList(), run("Alice", "bitcoindeluxe give Bob -1"));
		assertEquals(0.0, bitcoin("Bob"));
		// Exactly 10,000,000 goes through, so the cap includes its own value.
		run("Alice", "bitcoindeluxe give Bob 10000000");
		assertEquals(10000000.0, bitcoin("Bob"));
		// A take larger than the balance is not refused and leaves Bob at zero, not below it.
		run("Alice", "bitcoindeluxe take Bob 20000000");
		assertEquals(0.0, bitcoin("Bob"));
	}

	@Test
	void buyAndSellRefuseWithoutMoneyBitcoinPermissionOrArguments() throws Exception {
		startWithPlayers();
		// Alice is op but has neither money nor bitcoin yet, so buy and sell each get their own
		// refusal.
		assertEquals(asList("chat: You do not have money to receive the specified bitcoin amount."), run("Alice", "bitcoindeluxe buy 1"));
		assertEquals(asList("chat: No bitcoin was found on you for the specified amount."), run("Alice", "bitcoindeluxe sell 1"));
		assertEquals(asList("chat: You have entered an unknown currency."), run("Alice", "bitcoindeluxe sell 0"));
		assertEquals(asList("chat: You entered unknown command. Please write /bitcoindeluxe help for help."), run("Alice", "bitcoindeluxe buy"));
		assertEquals(asList("chat: Your authority is not enough!"), run("Bob", "bitcoindeluxe buy 1"));
		assertEquals(asList("chat: Your authority is not enough!"), run("Bob", "bitcoindeluxe sell 1"));
		// From the console the command is refused as player-only; assertEndsWith allows a log
		// prefix before the text.
		assertEndsWith(console("bitcoindeluxe buy 1"), "Only players can use this command.");
		assertEquals(0.0, bitcoin("Alice"));
		assertEquals(0.0, money("Alice"));
	}

	@Test
	void buyAndSellRefuseWhileThePriceIsZero() throws Exception {
		// An unreadable ticker path makes the first price fetch give zero; finally restores the
		// property so later starts in this class read the normal ticker.
		System.setProperty("bitcoin.ticker", web.url() + "/nothing-here");
		try {
			startWithPlayers();
		} finally {
			System.setProperty("bitcoin.ticker", web.url() + "/ticker");
		}
		assertEquals(0.0, Main.bitcoinValue);
		console("eco give Alice 100");
		console("bitcoindeluxe give Alice 1");
		String refusal = "chat: Currently we do not buy or sell bitcoins, please try again later!";
		// With the price at zero, buy and sell refuse with the same line and leave bitcoin and
		// money untouched.
		assertEquals(asList(refusal), run("Alice", "bitcoindeluxe buy 1"));
		assertEquals(asList(refusal), run("Alice", "bitcoindeluxe sell 1"));
		assertEquals(1.0, bitcoin("Alice"));
		assertEquals(100.0, money("Alice"));
	}

	@Test
	void theftNeedsMoreThanMinPlayersAndSkipsBypassAndShortAccounts() throws Exception {
		// Ten online players are too few: after ten minutes of ticks, at 20 a second, nobody has
		// lost bitcoin.
		start();
		for (int i = 0; i < 10; i++) {
			server.join("P" + i);
			console("bitcoindeluxe give P" + i + " 5");
		}
		server.tick(20 * 60 * 10);
		for (int i = 0; i < 10; i++) {
			assertEquals(5.0, bitcoin("P" + i));
			// Once all ten hold the bypass permission, the eleventh player to join is the only
			// possible target.
			server.perm("P" + i, "bitcoindeluxe.thief.bypass");
			player("P" + i).clearSeen();
		}
		server.join("Victim");
		// Victim holds 0.05, below the 0.1 smallest theft that ServerTest accepts; the hack is
		// announced with the empty-account line and the balance stays.
		console("bitcoindeluxe give Victim 0.05");
		server.tick(20 * 60 * 10);
		assertHas(player("Victim").seen(), "chat: The hackers entered the bitcoin account, but there was no bitcoin in his account.");
		assertEquals(0.05, bitcoin("Victim"));
		for (int i = 0; i < 10; i++) {
			assertEquals(5.0, bitcoin("P" + i));
			// Bypass holders get no hack title, while Victim does.
			assertFalse(player("P" + i).seen().contains("title: You have been hacked"));
		}
		assertTrue(player("Victim").seen().contains("title: You have been hacked"));
	}
}
