/*
 * Sends clicks in the plugin's menus to the matching GUI class. The open view's title is compared,
 * in a fixed order, with each menu title from the Menus file after Message.replace for the
 * clicking player. On the first match the click is cancelled so items stay in place, and a clicked
 * item is passed to clickedMenu on a new GUI instance. Views whose titles match no menu are left
 * alone.
 */
package com.zalravik.Events;

import com.zalravik.Files.Menus;
import com.zalravik.GUIs.DiscordGUI;
import com.zalravik.GUIs.FireworkGUI;
import com.zalravik.GUIs.MainGUI;
import com.zalravik.GUIs.PotionGUI;
import com.zalravik.GUIs.SettingsGUI;
import com.zalravik.GUIs.SoundGUI;
import com.zalravik.GUIs.SpawnGUI;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {

	main plugin;
	
	public InventoryClickListener(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String inventoryTitle = e.getView().getTitle();
		// The clicker is cast to Player because Message.replace needs it to build each title.
		Player p = (Player) e.getWhoClicked();
		
		try
		{
			// Titles are rebuilt from the current Menus file on every click. If two menus share a
			// title, the branch earlier in this chain handles it.
			if (inventoryTitle.equals(Message.replace(p,Menus.get().getString("MainGUI.title")))) {
				
				e.setCancelled(true);
				MainGUI gui = new MainGUI();
				// A null current item still cancels the click but runs no menu code.
				if (e.getCurrentItem() != null) {
					gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
				}
			} else if (inventoryTitle.equals(Message.replace(p,Menus.get().getString("FireworkGUI.title")))) {
				
				e.setCancelled(true);
				FireworkGUI gui = new FireworkGUI();
				if (e.getCurrentItem() != null) {
					gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
				}
				
			} else if (inventoryTitle.equals(Message.replace(p,Menus.get().getString("SpawnGUI.title")))) {
				
				e.setCancelled(true);
				SpawnGUI gui = new SpawnGUI();
				if (e.getCurrentItem() != null) {
					gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
				}
				
			} else if (inventoryTitle.equals(Message.replace(p,Menus.get().getString("SoundGUI.title")))) {
				
				e.setCancelled(true);
				SoundGUI gui = new SoundGUI();
				if (e.getCurrentItem() != null) {
					gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
				}
				
			} else if (inventoryTitle.equals(Message.replace(p,Menus.get().getString("PotionGUI.title")))) {
				
				e.setCancelled(true);
				PotionGUI gui = new PotionGUI();
				if (e.getCurrentItem() != null) {
					gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
				}
				
			} else if (inventoryTitle.equals(Message.replace(p,Menus.get().getString("SettingsGUI.title")))) {
				
				e.setCancelled(true);
				SettingsGUI gui = new SettingsGUI();
				if (e.getCurrentItem() != null) {
					gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory(), e.getClick());
				}
				
			} else if (inventoryTitle.equals(Message.replace(p,Menus.get().getString("DiscordGUI.title")))) {
				
				e.setCancelled(true);
				DiscordGUI gui = new DiscordGUI();
				if (e.getCurrentItem() != null) {
					// DiscordGUI takes no click type, unlike the other menus.
					gui.clickedMenu(p, e.getSlot(), e.getCurrentItem(), e.getInventory());
				}
				
			}
		} catch (Exception e1)
		{
			// Any exception from a title lookup or a menu handler is printed and swallowed, so the
			// event continues; a cancel that was already set stays set.
			e1.printStackTrace();
		}
	}
}
