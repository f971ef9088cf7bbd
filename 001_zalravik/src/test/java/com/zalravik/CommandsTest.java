/*
 * Runs each /bitcoindeluxe subcommand on the test server as an op player, as a player without
 * permissions and from the console, and checks the chat or console lines each one gets and the
 * balances left behind. Vault money and stored data are read back to confirm that buys, sells and
 * saves reached them.
 */
package com.zalravik;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.junit.jupiter.api.Test;

/** One test per subcommand; Alice is op, Bob has no permission unless granted. */
class CommandsTest extends PluginTest {

	@Test
	void noArgumentOpensTheMainMenu() throws Exception {
		startWithPlayers();
		// The menu opens even for the player without permissions, with buy at slot 20 and sell at
		// slot 24.
		assertHas(run("Bob", "bitcoindeluxe"), "inventory: BitcoinDeluxe", "slot 20: Buy Bitcoin", "slot 24: Sell Bitcoin");
		// A first argument that names no subcommand gets the unknown-command line, not the menu.
		assertEquals(asList("chat: You entered unknown command. Please write /bitcoindeluxe help for help."), run("Bob", "bitcoindeluxe nothing"));
		assertEndsWith(console("bitcoindeluxe"), "Only players can use this command.");
	}

	@Test
	void balance() throws Exception {
		startWithPlayers();
		console("bitcoindeluxe give Alice 1.5");
		assertEquals(asList("chat: There is currently a total of 1.5 BTC."), run("Alice", "bitcoindeluxe balance"));
		// Checking one's own balance needs a permission that the plain player lacks.
		assertEquals(asList("chat: Your authority is not enough!"), run("Bob", "bitcoindeluxe balance"));
	}

	@Test
	void buyTakesMoneyThroughVault() throws Exception {
		startWithPlayers();
		console("eco give Alice 50000");
		// At the test price of 40000.13, 0.5 BTC costs 20000.065, so the balance of 50000 drops to
		// 29999.935.
		assertEquals(asList("chat: You have successfully buy 0.5 bitcoins 20000.065."), run("Alice", "bitcoindeluxe buy 0.5"));
		assertEquals(0.5, bitcoin("Alice"));
		assertEquals(29999.935, money("Alice"), 1e-6);
	}

	@Test
	void sellPaysMoneyThroughVault() throws Exception {
		startWithPlayers();
		console("bitcoindeluxe give Alice 1");
		// Selling 0.25 BTC at 40000.13 pays 10000.0325 into an empty Vault account and leaves 1
		// BTC at 0.75.
		assertEquals(asList("chat: You have successfully sold 0.25 bitcoins 10000.0325."), run("Alice", "bitcoindeluxe sell 0.25"));
		assertEquals(0.75, bitcoin("Alice"));
		assertEquals(10000.0325, money("Alice"), 1e-6);
	}

	@Test
	void priceShowsTheTickerPrice() throws Exception {
		startWithPlayers();
		server.perm("Bob", "bitcoindeluxe.price");
		assertEquals(asList("chat: Bitcoin price is currently 40000.13 $."), run("Bob", "bitcoindeluxe price"));
		assertEndsWith(console("bitcoindeluxe price"), "Bitcoin price is currently 40000.13 $.");
	}

	@Test
	void giveAddsToThePlayer() throws Exception {
		startWithPlayers();
		assertEquals(asList("chat: You have successfully sent 2.0 BTC to player named Bob."), run("Alice", "bitcoindeluxe give Bob 2"));
		// A give from the console adds to what the player already had: 2 + 0.5 = 2.5.
		assertEndsWith(console("bitcoindeluxe give Bob 0.5"), "You have successfully sent 0.5 BTC to player named Bob.");
		assertEquals(2.5, bitcoin("Bob"));
		// An amount that is not a number gets the same unknown-player reply as a player who does
		// not exist.
		assertEquals(asList("chat: You have entered an unknown player."), run("Alice", "bitcoindeluxe give Bob two"));
		assertEquals(asList("chat: You have entered an unknown player."), run("Alice", "bitcoindeluxe give Nobody 1"));
		assertEndsWith(console("bitcoindeluxe give Nobody 1"), "You have entered an unknown player.");
	}

	@Test
	void takeRemovesFromThePlayer() throws Exception {
		startWithPlayers();
		console("bitcoindeluxe give Bob 2");
		assertEquals(asList("chat: You have successfully received 0.5 BTC from player Bob."), run("Alice", "bitcoindeluxe take Bob 0.5"));
		assertEndsWith(console("bitcoindeluxe take Bob 0.25"), "You have successfully received 0.25 BTC from player Bob.");
		// Starting from 2, taking 0.5 and then 0.25 leaves 1.25.
		assertEquals(1.25, bitcoin("Bob"));
		assertEquals(asList("chat: You have entered an unknown player."), run("Alice", "bitcoindeluxe take Nobody 1"));
		assertEndsWith(console("bitcoindeluxe take Nobody 1"), "You have entered an unknown player.");
	}

	@Test
	void viewShowsAnotherPlayersBalance() throws Exception {
		startWithPlayers();
		console("bitcoindeluxe give Bob 1.25");
		assertEquals(asList("chat: There are 1.25 bitcoins in the player named Bob."), run("Alice", "bitcoindeluxe view Bob"));
		assertEndsWith(console("bitcoindeluxe view Bob"), "There are 1.25 bitcoins in the player named Bob.");
	}

	@Test
	void resetGivesTheStartingBalance() throws Exception {
		start("Starting-Balance: 0.5");
		server.join("Alice");
		server.op("Alice");
		server.join("Bob");
		console("bitcoindeluxe give Bob 3");
		// Reset sets the balance back to the Starting-Balance setting, here 0.5, whatever it was
		// before (here 3).
		assertEquals(asList("chat: The bitcoin wallet of Bob has been successfully reset. The new balance is 0.5."), run("Alice", "bitcoindeluxe reset Bob"));
		assertEquals(0.5, bitcoin("Bob"));
	}

	@Test
	void saveWritesTheBalances() throws Exception {
		startWithPlayers();
		console("bitcoindeluxe give Bob 3");
		assertEquals(asList("chat: The data has been saved successfully.."), run("Alice", "bitcoindeluxe save"));
		// The stored value is checked, not only the reply, so the save must actually reach
		// storage.
		assertEquals(3.0, stored("Bob"));
	}

	@Test
	void reloadReadsTheFilesAgain() throws Exception {
		startWithPlayers();
		Path language = file("language/en-US.yml").toPath();
		String text = new String(Files.readAllBytes(language), StandardCharsets.UTF_8);
		// The language file is reworded on disk, so the reply after the reload shows whether the
		// file was read again.
		Files.write(language, text.replace("Bitcoin price is currently", "Now").getBytes(StandardCharsets.UTF_8));
		assertEquals(asList("chat: All files have been successfully refreshed."), run("Alice", "bitcoindeluxe reload"));
		server.tick(1);
		assertEquals(asList("chat: Now 40000.13 $."), run("Alice", "bitcoindeluxe price"));
		assertEndsWith(console("bitcoindeluxe reload"), "All files have been successfully refreshed.");
	}

	@Test
	void helpByPermission() throws Exception {
		startWithPlayers();
		server.join("Carol");
		server.perm("Carol", "bitcoindeluxe.help");
		String give = "chat: /bitcoindeluxe give (player) (amount) - Send the specified player bitcoin.";
		String buy = "chat: /bitcoindeluxe buy (amount) - You buy bitcoin.";
		assertHas(run("Alice", "bitcoindeluxe help"), give, buy);
		List<String> player = run("Carol", "bitcoindeluxe help");
		// With only bitcoindeluxe.help, the list holds the buy line but not the give line, while
		// the op sees both.
		assertHas(player, buy);
		assertFalse(player.contains(give));
		assertEquals(asList("chat: Your authority is not enough!"), run("Bob", "bitcoindeluxe help"));
		assertEndsWith(console("bitcoindeluxe help"), "/bitcoindeluxe give (player) (amount) - Send the specified player bitcoin.");
	}

	@Test
	void tabCompletionBySubcommandPermission() throws Exception {
		startWithPlayers();
		server.join("Carol");
		server.perm("Carol", "bitcoindeluxe.buy");
		PluginCommand command = server.getPluginCommand("bitcoindeluxe");
		TabCompleter completer = command.getTabCompleter();
		// The completions are filtered by the typed prefix and expected in sorted order: "re"
		// gives reload, then reset.
		assertEquals(asList("reload", "reset"), completer.onTabComplete(player("Alice"), command, "bitcoindeluxe", new String[] {"re"}));
		// Holding only bitcoindeluxe.buy, the player is offered these five subcommands, and a
		// player with no permission is offered none.
		assertEquals(asList("balance", "buy", "help", "price", "sell"), completer.onTabComplete(player("Carol"), command, "bitcoindeluxe", new String[] {""}));
		assertEquals(Collections.emptyList(), completer.onTabComplete(player("Bob"), command, "bitcoindeluxe", new String[] {""}));
	}
}
