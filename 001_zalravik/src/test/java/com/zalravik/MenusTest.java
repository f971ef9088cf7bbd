/*
 * Drives the plug-in's chest menus with simulated clicks on slots and checks item names, chat
 * lines and balances after each click. Every test starts with Alice as op and her main menu open,
 * where slot 20 opens Buy and slot 24 opens Sell. Inside those menus slot 22 holds the amount, and
 * a left click on it confirms the trade. The test price is 40000.13 per bitcoin.
 */
package com.zalravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** The main, buy and sell menus through clicks. */
class MenusTest extends PluginTest {

	/**
	 * Each test calls this first; the bare command opens the main menu for Alice.
	 */
	void startWithAlice() throws Exception {
		start();
		server.join("Alice");
		server.op("Alice");
		run("Alice", "bitcoindeluxe");
	}

	@Test
	void buyMenuStepsAndBuys() throws Exception {
		startWithAlice();
		console("eco give Alice 100000");
		assertHas(click("Alice", 20, ClickType.LEFT), "inventory: BitcoinDeluxe > Buy");
		// These four clicks in the Buy menu take the amount from 0.0 to 1.1 BTC.
		for (int slot : new int[] {18, 19, 20, 26})
			click("Alice", slot, ClickType.LEFT);
		assertEquals("1.1 BTC", item("Alice", 22));
		// At 40000.13 each, 1.1 bitcoins cost 44000.143, leaving 100000 - 44000.143 = 55999.857.
		assertHas(click("Alice", 22, ClickType.LEFT), "chat: You have successfully buy 1.1 bitcoins 44000.143.", "inventory closed");
		assertEquals(1.1, bitcoin("Alice"));
		assertEquals(55999.857, money("Alice"), 1e-6);
	}

	@Test
	void sellMenuStepsResetsAndSells() throws Exception {
		startWithAlice();
		console("bitcoindeluxe give Alice 2");
		assertHas(click("Alice", 24, ClickType.LEFT), "inventory: BitcoinDeluxe > Sell");
		click("Alice", 19, ClickType.LEFT);
		// A right click on the amount item resets it to 0.0; two clicks on slot 20 then make 0.2,
		// sold for 0.2 × 40000.13 = 8000.026, leaving 2 - 0.2 = 1.8.
		click("Alice", 22, ClickType.RIGHT);
		assertEquals("0.0 BTC", item("Alice", 22));
		click("Alice", 20, ClickType.LEFT);
		click("Alice", 20, ClickType.LEFT);
		assertHas(click("Alice", 22, ClickType.LEFT), "chat: You have successfully sold 0.2 bitcoins 8000.026.", "inventory closed");
		assertEquals(1.8, bitcoin("Alice"));
	}

	@Test
	void mainMenuChecksPermissionRefreshesAndComesBack() throws Exception {
		startWithAlice();
		console("bitcoindeluxe give Alice 1");
		// Slot 36 refreshes the menu so the balance item shows the bitcoin given just before.
		click("Alice", 36, ClickType.LEFT);
		assertEquals("Bitcoin Balance : 1 $", item("Alice", 36));
		assertEquals("Bitcoin Price : 40,000.13 $", item("Alice", 22));
		click("Alice", 20, ClickType.LEFT);
		// Slot 44 in the Buy menu leads back to the main menu.
		assertHas(click("Alice", 44, ClickType.LEFT), "inventory: BitcoinDeluxe");
		server.join("Bob");
		run("Bob", "bitcoindeluxe");
		// Bob can open the main menu, but opening Sell without permission is refused in chat and
		// the menu closes.
		assertHas(click("Bob", 24, ClickType.LEFT), "chat: Your authority is not enough!", "inventory closed");
	}

	@Test
	void amountStaysBetweenZeroAndLimit() throws Exception {
		startWithAlice();
		click("Alice", 20, ClickType.LEFT);
		// At 0.0, slot 26 keeps the amount at 0.0, and confirming a zero amount leaves the menu
		// open.
		click("Alice", 26, ClickType.LEFT);
		assertEquals("0.0 BTC", item("Alice", 22));
		assertFalse(click("Alice", 22, ClickType.LEFT).contains("inventory closed"));
		for (int i = 0; i < 3; i++)
			click("Alice", 20, ClickType.LEFT);
		assertEquals("0.3 BTC", item("Alice", 22));
		for (int i = 0; i < 10001; i++)
			server.click("Alice", 18, ClickType.LEFT);
		assertEquals("100000.0 BTC", item("Alice", 22));
		click("Alice", 24, ClickType.LEFT);
		assertEquals("99999.9 BTC", item("Alice", 22));
	}
}
