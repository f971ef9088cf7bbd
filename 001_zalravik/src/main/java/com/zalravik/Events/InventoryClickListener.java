/*
 * Routes clicks in the plugin's three 45-slot menus to the matching GUI class. A menu is
 * recognised by comparing the view title, ignoring case, with that menu's language title after
 * per-player colour processing, and by the inventory size. Clicks in any other inventory are left
 * untouched.
 */
package com.zalravik.Events;

import com.zalravik.Files.Language;
import com.zalravik.GUIs.BitcoinGUI;
import com.zalravik.GUIs.BuyGUI;
import com.zalravik.GUIs.SellGUI;
import com.zalravik.Main;
import com.zalravik.Utils.Utils.ColorUtil;

import java.util.logging.Level;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {
	Main plugin;

	public InventoryClickListener(Main main) {
		this.plugin = main;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String title = e.getView().getTitle();
		Player p = (Player) e.getWhoClicked();
		try {
			if (title.equalsIgnoreCase(ColorUtil.colorCodes(p,Language.getString("BitcoinGUI.title"))) && e.getInventory().getSize() == 45) {
				// Cancelling before the null check keeps clicks in the menu from moving items,
				// including clicks on empty slots.
				e.setCancelled(true);
				// A new GUI object is built for every click, so clickedMenu gets all its context
				// from its arguments.
				BitcoinGUI gui = new BitcoinGUI();
				if (e.getCurrentItem() == null) {
					return;
				}
				gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
			} else if (title.equalsIgnoreCase(ColorUtil.colorCodes(p,Language.getString("BuyGUI.title"))) && e.getInventory().getSize() == 45) {
				e.setCancelled(true);
				BuyGUI gui = new BuyGUI();
				if (e.getCurrentItem() == null) {
					return;
				}
				gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
			} else if (title.equalsIgnoreCase(ColorUtil.colorCodes(p,Language.getString("SellGUI.title"))) && e.getInventory().getSize() == 45) {
				e.setCancelled(true);
				SellGUI gui = new SellGUI();
				if (e.getCurrentItem() == null) {
					return;
				}
				gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
			}
		} catch (Exception ex) {
			// Any exception from matching or handling is logged at SEVERE, so a failing click does
			// not escape the event handler.
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while handling a menu click.", ex);
		}

	}
}
