/*
 * Shows and edits a stored spawn point through a 54-slot chest menu, reading and writing the
 * Spawn.X, Y, Z, Yaw, Pitch and World keys of the Data config. createMenu loads the stored values
 * into the five fields, places them into the item titles from the Menus config and opens the menu.
 * clickedMenu reloads the same fields, rebuilds each title the same way and compares it with the
 * clicked item to find which button was pressed. It then nudges a coordinate by one, records or
 * clears the player's location, teleports, or returns to MainGUI. Coordinate clicks end by saving
 * and reloading Data and reopening the menu, so the titles show the new value.
 */
package com.zalravik.GUIs;

import com.zalravik.Files.Data;
import com.zalravik.Files.Lang;
import com.zalravik.Files.Menus;
import com.zalravik.Utils.GUI;
import com.zalravik.Utils.InventoryGUI;
import com.zalravik.Utils.Message;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SpawnGUI {
		
	/**
	 * Last values read from Data. A field is only overwritten when its key is set, so it starts at
	 * 0. Both methods rely on these values to produce matching item titles.
	 */
	double x = 0;
	double y = 0;
	double z = 0;
	double yaw = 0;
	double pitch = 0;

	public void createMenu(Player p) {
		
		
		// An absent key leaves the field at its current value rather than resetting it.
		if(Data.get().isSet("Spawn.X")) {
			x = Data.get().getDouble("Spawn.X");
		}		
		if(Data.get().isSet("Spawn.Y")) {
			y = Data.get().getDouble("Spawn.Y");
		}
		if(Data.get().isSet("Spawn.Z")) {
			z = Data.get().getDouble("Spawn.Z");
		}
		if(Data.get().isSet("Spawn.Yaw")) {
			yaw = Data.get().getDouble("Spawn.Yaw");
		}
		if(Data.get().isSet("Spawn.Pitch")) {
			pitch = Data.get().getDouble("Spawn.Pitch");
		}
		
		// The title comes from the Menus config with player placeholders replaced. 54 slots gives
		// six rows, and every slot index used below falls between 0 and 53.
		Inventory inventory = GUI.createInventory(Message.replace(p, Menus.get().getString("SpawnGUI.title")), 54);
		
		// Fills every slot with a pane of data value 15 as background. The later items overwrite
		// their slots. This loop counter x hides the field x only inside the loop.
		for(int x=0;x<54;x++) {
			GUI.createItem(inventory, Material.STAINED_GLASS_PANE, 15, 1, x, " ", null);
		}
		
		// The %x% placeholder is filled with String.valueOf of the double, so a stored 12.5
		// renders as "12.5" and 0 as "0.0". clickedMenu must build exactly this text for the
		// button to be recognised.
		GUI.createSkull(inventory, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTkxOWQxNTk0YmY4MDlkYjdiNDRiMzc4MmJmOTBhNjlmNDQ5YTg3Y2U1ZDE4Y2I0MGViNjUzZmRlYzI3MjIifX19", 
				Message.replace(p, Menus.get().getString("SpawnGUI.items.x.title").replaceAll("%x%", String.valueOf(x))), 
				Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.x.lore")), 10);
		
		GUI.createSkull(inventory, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZTM1NDI0YmI4NjMwNWQ3NzQ3NjA0YjEzZTkyNGQ3NGYxZWZlMzg5MDZlNGU0NThkZDE4ZGNjNjdiNmNhNDgifX19", 
				Message.replace(p, Menus.get().getString("SpawnGUI.items.y.title").replaceAll("%y%", String.valueOf(y))), 
				Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.y.lore")), 12);
		
		GUI.createSkull(inventory, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNGU5MTIwMGRmMWNhZTUxYWNjMDcxZjg1YzdmN2Y1Yjg0NDlkMzliYjMyZjM2M2IwYWE1MWRiYzg1ZDEzM2UifX19", 
				Message.replace(p, Menus.get().getString("SpawnGUI.items.z.title").replaceAll("%z%", String.valueOf(z))), 
				Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.z.lore")), 14);
		
		GUI.createSkull(inventory, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzUyZmIzODhlMzMyMTJhMjQ3OGI1ZTE1YTk2ZjI3YWNhNmM2MmFjNzE5ZTFlNWY4N2ExY2YwZGU3YjE1ZTkxOCJ9fX0=", 
				Message.replace(p, Menus.get().getString("SpawnGUI.items.yaw.title").replaceAll("%yaw%", String.valueOf(yaw))), 
				Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.yaw.lore")), 16);
		
		GUI.createSkull(inventory, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYTBhNzk4OWI1ZDZlNjIxYTEyMWVlZGFlNmY0NzZkMzUxOTNjOTdjMWE3Y2I4ZWNkNDM2MjJhNDg1ZGMyZTkxMiJ9fX0=", 
				Message.replace(p, Menus.get().getString("SpawnGUI.items.pitch.title").replaceAll("%pitch%", String.valueOf(pitch))), 
				Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.pitch.lore")), 20);
		
		// Slot 22 stores the player's current location as the spawn, and slot 24 removes all spawn
		// keys.
		GUI.createItem(inventory, Material.PAPER, 0, 1, 22, 
                Message.replace(p, Menus.get().getString("SpawnGUI.items.setspawn.title")), 
                Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.setspawn.lore")));
		
		GUI.createItem(inventory, Material.BARRIER, 0, 1, 24, 
                Message.replace(p, Menus.get().getString("SpawnGUI.items.clear.title")), 
                Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.clear.lore")));
		
		// Slot 53 leaves this menu and opens MainGUI.
		GUI.createSkull(inventory, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmViNTg4YjIxYTZmOThhZDFmZjRlMDg1YzU1MmRjYjA1MGVmYzljYWI0MjdmNDYwNDhmMThmYzgwMzQ3NWY3In19fQ==", 
				Message.replace(p, Menus.get().getString("SpawnGUI.items.exit.title")), 
				Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.exit.lore")), 53);
		
		// Slot 40 teleports the player to the stored spawn.
		GUI.createItem(inventory, Material.ENDER_PEARL, 0, 1, 40, 
                Message.replace(p, Menus.get().getString("SpawnGUI.items.spawn.title")), 
                Message.replaceList(p, Menus.get().getStringList("SpawnGUI.items.spawn.lore")));
		
		p.openInventory(inventory);		
	}
	
	public void clickedMenu(Player p, int slot, ItemStack clicked, Inventory inv, ClickType type) {
		
		// The fields are refreshed before matching because each coordinate title contains the
		// value it had when the menu was drawn.
		if(Data.get().isSet("Spawn.X")) {
			x = Data.get().getDouble("Spawn.X");
		}		
		if(Data.get().isSet("Spawn.Y")) {
			y = Data.get().getDouble("Spawn.Y");
		}
		if(Data.get().isSet("Spawn.Z")) {
			z = Data.get().getDouble("Spawn.Z");
		}
		if(Data.get().isSet("Spawn.Yaw")) {
			yaw = Data.get().getDouble("Spawn.Yaw");
		}
		if(Data.get().isSet("Spawn.Pitch")) {
			pitch = Data.get().getDouble("Spawn.Pitch");
		}
		
		
		// Buttons are identified only by their rendered title text. If two titles render
		// identically, the first branch in this chain wins.
		if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.x.title").replaceAll("%x%", String.valueOf(x))))) {
			
			// getDouble returns 0 for an unset key. The isSet checks below therefore decide
			// between adjusting the value and starting at plus or minus 1.
			double x = Data.get().getDouble("Spawn.X");
			
        	// For example, with Spawn.X at 5, a left click stores 6 and a right click stores 4.
        	// Other click types, such as shift or middle clicks, change nothing but still reach
        	// the save and reopen at the end.
        	if(type == ClickType.LEFT) {
        		if(Data.get().isSet("Spawn.X")) {
        			Data.get().set("Spawn.X", x+1);	
        		} else {
        			// An unset key becomes 1 on a left click and -1 on a right click.
        			Data.get().set("Spawn.X", 1);
        		}
        		
        	} else if(type == ClickType.RIGHT) {
        		if(Data.get().isSet("Spawn.X")) {
        			Data.get().set("Spawn.X", x-1);
        		} else {
        			Data.get().set("Spawn.X", -1);
        		}
        	}			
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.y.title").replaceAll("%y%", String.valueOf(y))))) {
			
        	// Same one-step adjustment as X, applied to Spawn.Y.
        	double y = Data.get().getDouble("Spawn.Y");
        	
        	if(type == ClickType.LEFT) {
        		if(Data.get().isSet("Spawn.Y")) {
        			Data.get().set("Spawn.Y", y+1);	
        		} else {
        			Data.get().set("Spawn.Y", 1);
        		}
        		
        	} else if(type == ClickType.RIGHT) {
        		if(Data.get().isSet("Spawn.Y")) {
        			Data.get().set("Spawn.Y", y-1);
        		} else {
        			Data.get().set("Spawn.Y", -1);
        		}
        	}
		} else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.z.title").replaceAll("%z%", String.valueOf(z))))) {
			
			// Same one-step adjustment as X, applied to Spawn.Z.
			double z = Data.get().getDouble("Spawn.Z");
			
			if(type == ClickType.LEFT) {
        		if(Data.get().isSet("Spawn.Z")) {
        			Data.get().set("Spawn.Z", z+1);	
        		} else {
        			Data.get().set("Spawn.Z", 1);
        		}
        		
        	} else if(type == ClickType.RIGHT) {
        		if(Data.get().isSet("Spawn.Z")) {
        			Data.get().set("Spawn.Z", z-1);
        		} else {
        			Data.get().set("Spawn.Z", -1);
        		}
        	}
			
		} else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.yaw.title").replaceAll("%yaw%", String.valueOf(yaw))))) {
			
			// Yaw changes one degree per click, and the value is not wrapped into any range.
			double yaw = Data.get().getDouble("Spawn.Yaw");
			
        	if(type == ClickType.LEFT) {
        		if(Data.get().isSet("Spawn.Yaw")) {
        			Data.get().set("Spawn.Yaw", yaw+1);	
        		} else {
        			Data.get().set("Spawn.Yaw", 1);
        		}
        		
        	} else if(type == ClickType.RIGHT) {
        		if(Data.get().isSet("Spawn.Yaw")) {
        			Data.get().set("Spawn.Yaw", yaw-1);
        		} else {
        			Data.get().set("Spawn.Yaw", -1);
        		}
        	}	
        	
		} else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.pitch.title").replaceAll("%pitch%", String.valueOf(pitch))))) {
			
			// Pitch changes one degree per click with no clamping. Repeated clicks can push it
			// past the usual -90 to 90 range.
			double pitch = Data.get().getDouble("Spawn.Pitch");
			
			if(type == ClickType.LEFT) {
        		if(Data.get().isSet("Spawn.Pitch")) {
        			Data.get().set("Spawn.Pitch", pitch+1);	
        		} else {
        			Data.get().set("Spawn.Pitch", 1);
        		}
        		
        	} else if(type == ClickType.RIGHT) {
        		if(Data.get().isSet("Spawn.Pitch")) {
        			Data.get().set("Spawn.Pitch", pitch-1);
        		} else {
        			Data.get().set("Spawn.Pitch", -1);
        		}
        	}				
		} else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.setspawn.title")))) {
			
			// All six keys are written together, including the world name. This lets the teleport
			// branch rebuild a complete Location. The config stores yaw and pitch as floats.
			Data.get().set("Spawn.X", p.getLocation().getX());
			Data.get().set("Spawn.Y", p.getLocation().getY());
			Data.get().set("Spawn.Z", p.getLocation().getZ());
			Data.get().set("Spawn.Yaw", p.getLocation().getYaw());
			Data.get().set("Spawn.Pitch", p.getLocation().getPitch());
			Data.get().set("Spawn.World", p.getLocation().getWorld().getName());
			// Saves to disk, then reloads so later reads see the saved state.
			Data.save();
			Data.reload();
			
			p.sendMessage(Message.replace(p, Lang.get().getString("SETSPAWN_SUCCESSFUL")));
			p.closeInventory();
			
			// Returns early to skip the save and reopen at the end, since the inventory is already
			// closed.
			return;
		} else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.clear.title")))) {
			// Setting a key to null removes it from a Bukkit configuration. Afterwards isSet is
			// false and the teleport branch does nothing.
			Data.get().set("Spawn.X", null);
			Data.get().set("Spawn.Y", null);
			Data.get().set("Spawn.Z", null);
			Data.get().set("Spawn.Yaw", null);
			Data.get().set("Spawn.Pitch", null);
			Data.get().set("Spawn.World", null);
			Data.save();
			Data.reload();
			
			p.sendMessage(Message.replace(p, Lang.get().getString("SETSPAWN_CLEAR")));
			p.closeInventory();
			
			return;
		} else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.spawn.title")))) {
			
			// The player is teleported only when all six keys exist. Otherwise the menu just
			// closes.
			if(Data.get().isSet("Spawn.X") && Data.get().isSet("Spawn.Y") && Data.get().isSet("Spawn.Z") && Data.get().isSet("Spawn.Yaw") 
					&& Data.get().isSet("Spawn.Pitch") && Data.get().isSet("Spawn.World")) {
				
				try {
					// Any exception while resolving the world or teleporting is printed and
					// swallowed. The inventory still closes below.
					World world = Bukkit.getWorld(Data.get().getString("Spawn.World"));
					p.teleport(new Location(world, Data.get().getDouble("Spawn.X"), Data.get().getDouble("Spawn.Y"), 
							Data.get().getDouble("Spawn.Z"), (float) Data.get().getDouble("Spawn.Yaw"), (float) Data.get().getDouble("Spawn.Pitch")));
				} catch(Exception e) {
					e.printStackTrace();
				}					
			}
			p.closeInventory();
			return;
		} else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SpawnGUI.items.exit.title")))) {
			
			p.closeInventory();
			// A new MainGUI instance is created for each exit, and its own createMenu opens the
			// main menu.
			MainGUI gui = new MainGUI();
			gui.createMenu(p);
			return;
			
		}
				
		// This point is reached after a coordinate click, or after a click on a slot that matches
		// no button such as a background pane. For example, yaw 90 with a left click becomes 91
		// and is saved. The menu then reopens with the title showing 91.0.
		Data.save();
		Data.reload();
		
		createMenu(p);
	 }
}
