/*
 * Builds a 54-slot menu for choosing the plugin's configured sound and stepping its volume and
 * pitch, and handles clicks on it. createMenu reads Sound.sound, Sound.volume and Sound.pitch from
 * the config to label and fill the buttons. clickedMenu identifies the clicked button by its
 * display name, changes the matching config value, saves, and redraws through createMenu. The
 * sound button's name embeds the current sound, so a click on it is matched against the name
 * rebuilt from the config at click time. The exit button hands the player over to the MainGUI
 * menu.
 */
package com.zalravik.GUIs;

import com.zalravik.Files.Menus;
import com.zalravik.Utils.GUI;
import com.zalravik.Utils.InventoryGUI;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class SoundGUI {

	/**
	 * Static, so it is resolved once at class load and shared by every menu instance.
	 */
	private static Plugin plugin = main.getPlugin(main.class);
	
	public void createMenu(Player p) {
	    Inventory i = GUI.createInventory(Message.replace(p, Menus.get().getString("SoundGUI.title")), 54);

	    // Fills %sound% in the sound button's title so the player sees the current choice.
	    String sound = plugin.getConfig().getString("Sound.sound");

	    // Background panes in every slot; the buttons are then placed into slots 10, 13, 16, 40
	    // and 53.
	    for (int x = 0; x < 54; x++) {
	      GUI.createItem(i, Material.STAINED_GLASS_PANE, 15, 1, x, " ", null);
	    }

	    GUI.createItem(i, Material.NOTE_BLOCK, 0, 1, 10, Message.replace(p, Menus.get().getString("SoundGUI.items.sound.title").replaceAll("%sound%", sound)), 
	      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.sound.lore")));
	    
	    // A volume of 1 to 5 is passed as the fourth createItem argument, the position the other
	    // calls fill with 1; any other stored value is drawn as 1. Example: volume 3 passes 3,
	    // while volume 0 or 9 passes 1.
	    if ((plugin.getConfig().getInt("Sound.volume")) == 1)
	    	GUI.createItem(i, Material.MAGMA_CREAM, 0, 1, 13, Message.replace(p, Menus.get().getString("SoundGUI.items.volume.title")), 
	    	      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.volume.lore")));
	    else if ((plugin.getConfig().getInt("Sound.volume")) == 2)
	    	GUI.createItem(i, Material.MAGMA_CREAM, 0, 2, 13, Message.replace(p, Menus.get().getString("SoundGUI.items.volume.title")), 
	  	      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.volume.lore")));
	    else if ((plugin.getConfig().getInt("Sound.volume")) == 3)
	    	GUI.createItem(i, Material.MAGMA_CREAM, 0, 3, 13, Message.replace(p, Menus.get().getString("SoundGUI.items.volume.title")), 
	  		      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.volume.lore")));
	    else if ((plugin.getConfig().getInt("Sound.volume")) == 4)
	    	GUI.createItem(i, Material.MAGMA_CREAM, 0, 4, 13, Message.replace(p, Menus.get().getString("SoundGUI.items.volume.title")), 
	  		      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.volume.lore")));
	    else if ((plugin.getConfig().getInt("Sound.volume")) == 5)
	    	GUI.createItem(i, Material.MAGMA_CREAM, 0, 5, 13, Message.replace(p, Menus.get().getString("SoundGUI.items.volume.title")), 
	  		      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.volume.lore")));
	    else
	    	GUI.createItem(i, Material.MAGMA_CREAM, 0, 1, 13, Message.replace(p, Menus.get().getString("SoundGUI.items.volume.title")), 
	      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.volume.lore")));
	    
	    // Pitch uses the same 1-to-5 mapping, drawn in slot 16.
	    if ((plugin.getConfig().getInt("Sound.pitch")) == 1)
	    	GUI.createItem(i, Material.SLIME_BALL, 0, 1, 16, Message.replace(p, Menus.get().getString("SoundGUI.items.pitch.title")), 
	    		      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.pitch.lore")));
	    else if ((plugin.getConfig().getInt("Sound.pitch")) == 2)
	    	GUI.createItem(i, Material.SLIME_BALL, 0, 2, 16, Message.replace(p, Menus.get().getString("SoundGUI.items.pitch.title")), 
	    	  		      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.pitch.lore")));
	    else if ((plugin.getConfig().getInt("Sound.pitch")) == 3)
	    	GUI.createItem(i, Material.SLIME_BALL, 0, 3, 16, Message.replace(p, Menus.get().getString("SoundGUI.items.pitch.title")), 
	    	  		      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.pitch.lore")));
	    else if ((plugin.getConfig().getInt("Sound.pitch")) == 4)
	    	GUI.createItem(i, Material.SLIME_BALL, 0, 4, 16, Message.replace(p, Menus.get().getString("SoundGUI.items.pitch.title")), 
	    	  		      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.pitch.lore")));
	    else if ((plugin.getConfig().getInt("Sound.pitch")) == 5)
	    	GUI.createItem(i, Material.SLIME_BALL, 0, 5, 16, Message.replace(p, Menus.get().getString("SoundGUI.items.pitch.title")), 
	    	  		      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.pitch.lore")));	    
	    else
	    	GUI.createItem(i, Material.SLIME_BALL, 0, 1, 16, Message.replace(p, Menus.get().getString("SoundGUI.items.pitch.title")), 
	      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.pitch.lore")));
	    
	    // The play button only previews the current settings; it changes nothing in the config.
	    GUI.createItem(i, Material.NOTE_BLOCK, 0, 1, 40, Message.replace(p, Menus.get().getString("SoundGUI.items.play.title")), 
	      Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.play.lore")));
	    
	    // The exit head sits in the last slot, 53, and is matched later by this same resolved
	    // title.
	    GUI.createSkull(i, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmViNTg4YjIxYTZmOThhZDFmZjRlMDg1YzU1MmRjYjA1MGVmYzljYWI0MjdmNDYwNDhmMThmYzgwMzQ3NWY3In19fQ==", Message.replace(p, Menus.get().getString("SoundGUI.items.exit.title")),
	    		Message.replaceList(p, Menus.get().getStringList("SoundGUI.items.exit.lore")), 53);
	    
	    p.openInventory(i);
	  }

	  /**
	   * Buttons are tested in the order sound, volume, pitch, play, exit. The sound and exit
	   * branches return on their own; the others fall through to the shared save and redraw at the
	   * end. slot, inv and type are not used.
	   */
	  public void clickedMenu(Player p, int slot, ItemStack clicked, Inventory inv, ClickType type){
	    // Read before any change so the sound button's title can be rebuilt exactly as createMenu
	    // drew it.
	    String sound = plugin.getConfig().getString("Sound.sound"); 
	    
	    // Each entry is "current;next" in the sound cycle
	    ArrayList<String> list = new ArrayList<String>();
	    // The cycle returns to NOTE_PLING through WITHER_SHOOT.
	    list.add("NOTE_PLING;BAT_DEATH");
	    list.add("BAT_DEATH;BAT_HURT");
	    list.add("BAT_HURT;ANVIL_BREAK");
	    list.add("ANVIL_BREAK;ARROW_HIT");
	    list.add("ARROW_HIT;BLAZE_DEATH");
	    list.add("BLAZE_DEATH;BLAZE_BREATH");
	    list.add("BLAZE_BREATH;CHEST_OPEN");
	    list.add("CHEST_OPEN;CHICKEN_HURT");
	    list.add("CHICKEN_HURT;CREEPER_DEATH");
	    list.add("CREEPER_DEATH;ENDERDRAGON_DEATH");
	    list.add("ENDERDRAGON_DEATH;ENDERDRAGON_WINGS");
	    list.add("ENDERDRAGON_WINGS;IRONGOLEM_DEATH");
	    list.add("IRONGOLEM_DEATH;NOTE_BASS");
	    list.add("NOTE_BASS;FIRE");
	    list.add("FIRE;ENDERMAN_HIT");
	    list.add("ENDERMAN_HIT;GHAST_FIREBALL");
	    list.add("GHAST_FIREBALL;GLASS");
	    list.add("GLASS;EXPLODE");
	    list.add("EXPLODE;PISTON_EXTEND");
	    list.add("PISTON_EXTEND;ITEM_BREAK");
	    list.add("ITEM_BREAK;PORTAL_TRAVEL");
	    list.add("PORTAL_TRAVEL;NOTE_PIANO");
	    list.add("NOTE_PIANO;NOTE_SNARE_DRUM");
	    list.add("NOTE_SNARE_DRUM;NOTE_STICKS");
	    list.add("NOTE_STICKS;NOTE_BASS_GUITAR");
	    list.add("NOTE_BASS_GUITAR;LEVEL_UP");
	    list.add("LEVEL_UP;SPLASH");
	    list.add("SPLASH;VILLAGER_HIT");
	    list.add("VILLAGER_HIT;WITHER_SPAWN");
	    list.add("WITHER_SPAWN;WITHER_DEATH");
	    list.add("WITHER_DEATH;WITHER_SHOOT");
	    // This last entry closes the loop, so 32 clicks on the sound button return to the sound it
	    // started from.
	    list.add("WITHER_SHOOT;NOTE_PLING");
	    
	    // Succeeds only when the clicked name equals the title built from the current Sound.sound;
	    // if the config changed after the menu was drawn, the click falls through to the later
	    // checks.
	    if (InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SoundGUI.items.sound.title").replaceAll("%sound%", sound)))){
	      // The loop compares against the sound read before the loop, so one step is taken. A
	      // sound missing from the list is left unchanged.
	      for(String x : list) {
	    	  String[] y = x.split(";");
	    	  
	      if (sound.equals(y[0])) {
	    	  // Example: a stored NOTE_BASS becomes FIRE.
	    	  plugin.getConfig().set("Sound.sound", y[1]);
	      	 }
	      }
	 
	      // Saved and redrawn before playing, so the preview uses the new sound and the button
	      // already shows its name; the return below skips the shared save.
	      plugin.saveConfig();
	      createMenu(p);

	      try {
	        // Sound.valueOf throws IllegalArgumentException for a name that is not a constant of
	        // the server's Sound enum; it is caught and printed, and the menu has already been
	        // redrawn. The int volume and pitch widen to the float parameters.
	        p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("Sound.sound")), plugin.getConfig().getInt("Sound.volume"), plugin.getConfig().getInt("Sound.pitch"));
	      } catch (Exception e2) {
	    	 e2.printStackTrace();
	      }

	      return;
	    }if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SoundGUI.items.volume.title")))){
	    	// Steps 1→2→3→4→5→1, and any other stored value resets to 1. Example: volume 5 becomes
	    	// 1, and volume 8 also becomes 1.
	    	if ((plugin.getConfig().getInt("Sound.volume")) == 1){
	    		plugin.getConfig().set("Sound.volume", 2);
	    	}else if ((plugin.getConfig().getInt("Sound.volume")) == 2){
	    		plugin.getConfig().set("Sound.volume", 3);	  
	    	}else if ((plugin.getConfig().getInt("Sound.volume")) == 3){
	    		plugin.getConfig().set("Sound.volume", 4);
	    	}else if ((plugin.getConfig().getInt("Sound.volume")) == 4){
	    	   plugin.getConfig().set("Sound.volume", 5);
	    	}else if ((plugin.getConfig().getInt("Sound.volume")) == 5){
	    		plugin.getConfig().set("Sound.volume", 1); 	
	    	}else{
	    	  plugin.getConfig().set("Sound.volume", 1);
	    	}
	    	
	    }else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SoundGUI.items.pitch.title")))){
	    	// Same stepping for pitch: 1 to 5 in a loop, any other value reset to 1.
	    	if ((plugin.getConfig().getInt("Sound.pitch")) == 1){
	    		plugin.getConfig().set("Sound.pitch", 2);
	    	}else if ((plugin.getConfig().getInt("Sound.pitch")) == 2){
	    		plugin.getConfig().set("Sound.pitch", 3);	  
	    	}else if ((plugin.getConfig().getInt("Sound.pitch")) == 3){
	    		plugin.getConfig().set("Sound.pitch", 4);
	    	}else if ((plugin.getConfig().getInt("Sound.pitch")) == 4){
	    	   plugin.getConfig().set("Sound.pitch", 5);
	    	}else if ((plugin.getConfig().getInt("Sound.pitch")) == 5){
	    		plugin.getConfig().set("Sound.pitch", 1); 	
	    	}else{
	    	  plugin.getConfig().set("Sound.pitch", 1);
	    	}
	    	
	    }else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SoundGUI.items.play.title")))){
	    	 try {
			        // Plays the stored values without changing them; the shared save and redraw
			        // still run afterwards.
			        p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("Sound.sound")), plugin.getConfig().getInt("Sound.volume"), plugin.getConfig().getInt("Sound.pitch"));
			      } catch (Exception e2) {
			    	 e2.printStackTrace();
			      }
	    	
	    }else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("SoundGUI.items.exit.title")))){
	      // Returns before the shared save because nothing in the config was changed.
	      p.closeInventory();
	      MainGUI gui = new MainGUI();
	      gui.createMenu(p);
	      return;
	    }
	    // Reached after volume, pitch and play clicks, and after clicks matching no button, such
	    // as a background pane.
	    plugin.saveConfig();
	    createMenu(p);
	  }
}
