/*
 * Builds a 54-slot chest menu that shows each on/off option of the plugin config as a skull head,
 * green for true and red for false, and flips an option when its head is clicked. The constructor
 * fills two lists of "configPath;displayName" entries from the Menus file. createMenu draws those
 * entries, and clickedMenu matches a clicked item's name back to an entry, toggles its boolean,
 * saves the config and redraws. Both methods walk the same lists, so an entry added to a list is
 * both drawn and clickable.
 */
package com.zalravik.GUIs;

import com.zalravik.Files.Menus;
import com.zalravik.Utils.GUI;
import com.zalravik.Utils.InventoryGUI;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class SettingsGUI {
	
	/**
	 * Static, so it is resolved once when the class loads and every instance reads and saves
	 * through the same plugin config.
	 */
	private static Plugin plugin = main.getPlugin(main.class);
	
	  /**
	   * Texture values passed to GUI.createSkull: green is used for options whose config value is
	   * true, red for those that are false.
	   */
	  String red = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvM2NjNDcwYWUyNjMxZWZkZmFmOTY3YjM2OTQxM2JjMjQ1MWNkN2EzOTQ2NWRhNzgzNmE2YzdhMTRlODc3In19fQ==";
	  String green = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZWJjMzdjOWIzN2Y0ZGYzNmU0ZTUwNDM1ZmQ0MWVjZDZhN2E3MTFkMTFiOTFhNmU1MDdkMjg1ZThlODViZCJ9fX0=";
	  
	  /**
	   * Main options, each stored as config path, a semicolon, then the display name read from the
	   * Menus file.
	   */
	  ArrayList<String> list = new ArrayList<String>();
	  /**
	   * Options under the Events section of the config, in the same format; they are drawn in the
	   * right-hand columns.
	   */
	  ArrayList<String> list2;

	  /**
	   * Display names are read once here, so renames in the Menus file show only in instances
	   * built afterwards. A display name containing a semicolon is cut at it when split later, and
	   * only the part before it is shown and matched.
	   */
	  public SettingsGUI(){
		  list.add("auto-spawn;" + Menus.get().getString("SettingsGUI.items.auto-spawn"));
		  list.add("auto-firework;" + Menus.get().getString("SettingsGUI.items.auto-firework"));
		  list.add("join-message-enabled;" + Menus.get().getString("SettingsGUI.items.join-message-enabled"));
		  list.add("quit-message-enabled;" + Menus.get().getString("SettingsGUI.items.quit-message-enabled"));
		  list.add("potion-effect;" + Menus.get().getString("SettingsGUI.items.potion-effect"));
		  list.add("chat-toggle;" + Menus.get().getString("SettingsGUI.items.chat-toggle"));
		  list.add("scoreboard-enabled;" + Menus.get().getString("SettingsGUI.items.scoreboard-enabled"));
		  list.add("sound-effect;" + Menus.get().getString("SettingsGUI.items.sound-effect"));
		  list.add("title-message;" + Menus.get().getString("SettingsGUI.items.title-message"));
		  list.add("actionbar-message;" + Menus.get().getString("SettingsGUI.items.actionbar-message"));
		  list.add("players-hide;" + Menus.get().getString("SettingsGUI.items.players-hide"));
		  list.add("motd-message;" + Menus.get().getString("SettingsGUI.items.motd-message"));
		  list.add("countdown-level-bar;" + Menus.get().getString("SettingsGUI.items.countdown-level-bar"));
		  list.add("first-join-kick;" + Menus.get().getString("SettingsGUI.items.first-join-kick"));
		    
		  
		  list2 = new ArrayList<String>();
		  list2.add("Events.block-place;" + Menus.get().getString("SettingsGUI.items.block-place"));
		  list2.add("Events.block-break;" + Menus.get().getString("SettingsGUI.items.block-break"));
		  list2.add("Events.fall-damage;" + Menus.get().getString("SettingsGUI.items.fall-damage"));
		  list2.add("Events.hunger;" + Menus.get().getString("SettingsGUI.items.hunger"));
		  list2.add("Events.death-message;" + Menus.get().getString("SettingsGUI.items.death-message"));
		  list2.add("Events.drop-item;" + Menus.get().getString("SettingsGUI.items.drop-item"));
		  list2.add("Events.rainy;" + Menus.get().getString("SettingsGUI.items.rainy"));
		  list2.add("Events.explode;" + Menus.get().getString("SettingsGUI.items.explode"));
	  }

	  public void createMenu(Player p) {
	    // Placeholders in the title are resolved for the viewing player; 54 slots give six rows of
	    // nine.
	    Inventory i = GUI.createInventory(Message.replace(p, Menus.get().getString("SettingsGUI.title")), 54);

	    // Every slot first gets a blank-named pane as background; the heads are then placed into
	    // some of these slots.
	    for (int x = 0; x < 54; x++) {
	      GUI.createItem(i, Material.STAINED_GLASS_PANE, 15, 1, x, " ", null);
	    }

	    // The chain below gives each slot's successor: the fourteen entries fill a three-wide
	    // block of rows 1-4 (10,11,12, 19,20,21, 28,29,30, 37,38,39), then 22 and 31 in the middle
	    // column. A fifteenth entry would wrap back to slot 10 and land on the first head.
	    int slot = 10;
	    for (String x : list) {
	      String[] y = x.split(";");

	      // A path with no value and no default reads as false and shows red. The & prefix colours
	      // the name, and that coloured name is what clickedMenu later compares against.
	      if (plugin.getConfig().getBoolean(y[0])) {
	        GUI.createSkull(i, green, Message.replace(p, "&a" + y[1]), null, slot);
	      } else {
	    	GUI.createSkull(i, red, Message.replace(p, "&c" + y[1]), null, slot);
	      }

	      if (slot == 10) {
	        slot = 11;
	      } else if (slot == 11) {
	        slot = 12;
	      } else if (slot == 12) {
	        slot = 19;
	      } else if (slot == 19) {
	        slot = 20;
	      } else if (slot == 20) {
	        slot = 21;
	      } else if (slot == 21) {
	        slot = 28;
	      } else if (slot == 28) {
	        slot = 29;
	      } else if (slot == 29) {
	        slot = 30;
	      } else if (slot == 30) {
	        slot = 37;
	      } else if (slot == 37) {
	        slot = 38;
	      } else if (slot == 38) {
	        slot = 39;
	      } else if (slot == 39) {
	        slot = 22;
	      } else if (slot == 22) {
	        slot = 31;
	      } else {
	        slot = 10;
	      }
	    }
	    
	    // The eight Events entries fill two columns on the right over rows 1-4: 15,16, 24,25,
	    // 33,34, 42,43; a ninth would wrap back to 15.
	    int slot2 = 15;
	    for (String x : list2) {
	      String[] y = x.split(";");

	      if (plugin.getConfig().getBoolean(y[0])) {
	    	  GUI.createSkull(i, green, Message.replace(p, "&a" + y[1]), null, slot2);
	      } else {
	    	  GUI.createSkull(i, red, Message.replace(p, "&c" + y[1]), null, slot2);
	      }
	      if (slot2 == 15) {
	    	  slot2 = 16;
	      } else if (slot2 == 16) {
	    	  slot2 = 24;
	      } else if (slot2 == 24) {
	    	  slot2 = 25;
	      } else if (slot2 == 25) {
	    	  slot2 = 33;
	      } else if (slot2 == 33) {
	    	  slot2 = 34;
	      } else if (slot2 == 34) {
	    	  slot2 = 42;
	      } else if (slot2 == 42) {
	    	  slot2 = 43;
	      } else {
	    	  slot2 = 15;
	      }
	    }
	    // The exit head sits in the last slot, 53; clickedMenu recognises it by this same resolved
	    // title.
	    GUI.createSkull(i, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmViNTg4YjIxYTZmOThhZDFmZjRlMDg1YzU1MmRjYjA1MGVmYzljYWI0MjdmNDYwNDhmMThmYzgwMzQ3NWY3In19fQ==", Message.replace(p, Menus.get().getString("SettingsGUI.items.exit.title")),
	    		Message.replaceList(p, Menus.get().getStringList("SettingsGUI.items.exit.lore")), 53);
	    p.openInventory(i);
	  }

	  /**
	   * Dispatches only on the clicked item's name; slot, inv and type are not consulted.
	   */
	  @SuppressWarnings("deprecation")
	public void clickedMenu(Player p, int slot, ItemStack clicked, Inventory inv, ClickType type) {
	    // Exit is checked first and returns early, so leaving for the main menu neither toggles,
	    // saves nor redraws.
	    if (InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SettingsGUI.items.exit.title"))))
	    {
	      p.closeInventory();
	      MainGUI gui = new MainGUI();
	      gui.createMenu(p);

	      return;
	    }

	    // A head matches whether it is red or green, because both colour prefixes are tried; every
	    // entry with that name flips, so two entries sharing a display name would toggle together.
	    for (String x : list) {
	      String[] y = x.split(";");

	      if (InventoryGUI.getClickedItem(clicked, Message.replace(p, "&c" + y[1])) || 
	    	        InventoryGUI.getClickedItem(clicked, Message.replace(p, "&a" + y[1])))
	      {

	        // True becomes false; false, including an unset path, becomes true.
	        if (plugin.getConfig().getBoolean(y[0])) {
	          plugin.getConfig().set(y[0], false);
	        } else {
	          plugin.getConfig().set(y[0], true);
	        }
	      }
	      
	    }
	    // Same matching and toggle for the Events entries.
	    for (String x : list2) {
			      String[] y = x.split(";");
			
			      if (InventoryGUI.getClickedItem(clicked, Message.replace(p, "&c" + y[1])) || 
			    	        InventoryGUI.getClickedItem(clicked, Message.replace(p, "&a" + y[1])))
			      {
			
			        if (plugin.getConfig().getBoolean(y[0])) {
			          plugin.getConfig().set(y[0], false);
			        } else {
			          plugin.getConfig().set(y[0], true);
			        }
			      }
			      
			    }
		
	    // Runs after every click other than exit, even one on a background pane, so the file is
	    // rewritten and the menu reopened with updated colours.
	    plugin.saveConfig();
	    createMenu(p);
	  }
	}
