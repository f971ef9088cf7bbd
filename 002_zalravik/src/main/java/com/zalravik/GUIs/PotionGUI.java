/*
 * Builds and handles a 54-slot chest menu where a player edits the plugin's potion settings in its
 * config under PotionEffect: five effect names, a Power level and a Time value. createMenu turns
 * the current config values into items. clickedMenu finds the clicked item by comparing it against
 * the same rendered titles, moves the matching setting to its next value, saves the config and
 * calls createMenu again so the reopened menu shows the change. The test item applies the
 * configured effects to the player, the clear item removes the player's active effects, and the
 * exit item hands over to MainGUI. effecttypestring supplies the fixed cycle of effect names that
 * the five potion items step through.
 */
package com.zalravik.GUIs;

import com.zalravik.Files.Menus;
import com.zalravik.Utils.GUI;
import com.zalravik.Utils.InventoryGUI;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Holds no per-instance state, so callers can make a new PotionGUI for each use; all settings live
 * in the plugin config read through the shared plugin field.
 */
public class PotionGUI 
{
	/**
	 * Resolved once, when the class is first loaded, and shared by every instance; each config
	 * read and write in this class goes through it.
	 */
	private static Plugin plugin = main.getPlugin(main.class);
	
	/**
	 * The data argument passed to createItem is a legacy item data value, which is why the
	 * deprecation warning is suppressed.
	 */
	@SuppressWarnings("deprecation")
	public void createMenu(Player p)
	{
		//Create Inventory
		Inventory inventory = GUI.createInventory(Message.replace(p, Menus.get().getString("PotionGUI.title")),54);
			
		// Create praticalities items...
		for(int x = 0; x < 54; x++) 
		{
			// Fills every slot with the same blank-named pane first, so any slot not overwritten
			// below shows as filler; the later createItem calls for slots 10 to 53 replace these
			// panes.
			GUI.createItem(inventory, Material.STAINED_GLASS_PANE, 15, 1, x, " ", null);
		}
		// A potion item is drawn only when its key holds a string, and a value of NONE still
		// counts, so the item stays clickable and can cycle back to ABSORPTION. The number after
		// the data value is the potion's index (1 to 5), and the slots run 10, 12, 14, 16, 20.
		if(plugin.getConfig().isString("PotionEffect.Potions.1"))
		{GUI.createItem(inventory, Material.POTION, 0, 1, 10, Message.replace(p, Menus.get().getString("PotionGUI.items.potion1.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.1"))), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.potion1.lore")));}
			
		if(plugin.getConfig().isString("PotionEffect.Potions.2"))
		{GUI.createItem(inventory, Material.POTION, 0, 2, 12, Message.replace(p, Menus.get().getString("PotionGUI.items.potion2.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.2"))), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.potion2.lore")));}
			
		if(plugin.getConfig().isString("PotionEffect.Potions.3"))
		{GUI.createItem(inventory, Material.POTION, 0, 3, 14, Message.replace(p, Menus.get().getString("PotionGUI.items.potion3.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.3"))), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.potion3.lore")));}
			
		if(plugin.getConfig().isString("PotionEffect.Potions.4"))
		{GUI.createItem(inventory, Material.POTION, 0, 4, 16, Message.replace(p, Menus.get().getString("PotionGUI.items.potion4.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.4"))), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.potion4.lore")));}
			
		if(plugin.getConfig().isString("PotionEffect.Potions.5"))
		{GUI.createItem(inventory, Material.POTION, 0, 5, 20, Message.replace(p, Menus.get().getString("PotionGUI.items.potion5.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.5"))), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.potion5.lore")));}
			
		// The slime ball's number mirrors the Power setting for 1 to 10, so Power 7 shows 7; any
		// other stored value, including 0 or 11, falls to the last branch and shows 1.
		if(plugin.getConfig().getInt("PotionEffect.Power") == 1)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 1, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 2)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 2, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 3)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 3, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 4)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 4, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 5)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 5, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 6)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 6, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 7)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 7, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 8)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 8, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 9)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 9, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Power") == 10)
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 10, 22, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
		else
		{GUI.createItem(inventory, Material.SLIME_BALL, 0, 1, 22,  Message.replace(p, Menus.get().getString("PotionGUI.items.power.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.power.lore")));}
			
		// The emerald's number is picked from the Time bucket: up to 60 gives 1, up to 120 gives
		// 2, and so on to 300 giving 5; up to 600 gives 10, up to 1500 gives 25, up to 6000 gives
		// 60, and anything above 6000 gives 1. For example, Time 90 is not at most 60 but is at
		// most 120, so it shows 2.
		if(plugin.getConfig().getInt("PotionEffect.Time") <= 60)
		{GUI.createItem(inventory, Material.EMERALD, 0, 1, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Time") <= 120)
		{GUI.createItem(inventory, Material.EMERALD, 0, 2, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Time") <= 180)
		{GUI.createItem(inventory, Material.EMERALD, 0, 3, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Time") <= 240)
		{GUI.createItem(inventory, Material.EMERALD, 0, 4, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Time") <= 300)
		{GUI.createItem(inventory, Material.EMERALD, 0, 5, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Time") <= 600)
		{GUI.createItem(inventory, Material.EMERALD, 0, 10, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Time") <= 1500)
		{GUI.createItem(inventory, Material.EMERALD, 0, 25, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		else if(plugin.getConfig().getInt("PotionEffect.Time") <= 6000)
		{GUI.createItem(inventory, Material.EMERALD, 0, 60, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		else
		{GUI.createItem(inventory, Material.EMERALD, 0, 1, 24, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.time.lore")));}
		// Slot 40 holds the item whose title clickedMenu treats as the test action.
		GUI.createItem(inventory, Material.PAPER, 0, 1, 40, Message.replace(p, Menus.get().getString("PotionGUI.items.test.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.test.lore")));
		// Slot 49 holds the item whose title clickedMenu treats as the clear-effects action.
		GUI.createItem(inventory, Material.MILK_BUCKET, 0, 1, 49, Message.replace(p, Menus.get().getString("PotionGUI.items.clear.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.clear.lore")));
		// The long string is handed to createSkull unchanged along with the exit title, and the
		// skull is placed in slot 53, the last slot of the 54-slot menu.
		GUI.createSkull(inventory, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmViNTg4YjIxYTZmOThhZDFmZjRlMDg1YzU1MmRjYjA1MGVmYzljYWI0MjdmNDYwNDhmMThmYzgwMzQ3NWY3In19fQ==", Message.replace(p, Menus.get().getString("PotionGUI.items.exit.title")), Message.replaceList(p, Menus.get().getStringList("PotionGUI.items.exit.lore")), 53);
			
		//Open Inventory.
		p.openInventory(inventory);
	}
	/**
	 * Only the clicked item's title decides the action, and slot, inv and type are not read. The
	 * branches are checked in order and the first title match wins. Branches that change a setting
	 * fall through to the save and rebuild at the end, while clear and exit return early.
	 */
	public void clickedMenu(Player p,int slot,ItemStack clicked,Inventory inv, ClickType type)
	{
		// The potion titles are rebuilt from the current config value exactly as createMenu builds
		// them, so they match the item on screen only while the config has not changed since the
		// menu was drawn.
		if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.potion1.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.1")))))
		{
			// Replaces the stored name with the next one in effecttypestring's cycle. For example,
			// SPEED becomes UNLUCK, and WITHER becomes NONE.
			plugin.getConfig().set("PotionEffect.Potions.1", effecttypestring(plugin.getConfig().getString("PotionEffect.Potions.1")));
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.potion2.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.2")))))
		{
			plugin.getConfig().set("PotionEffect.Potions.2", effecttypestring(plugin.getConfig().getString("PotionEffect.Potions.2")));
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.potion3.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.3")))))
		{
			plugin.getConfig().set("PotionEffect.Potions.3", effecttypestring(plugin.getConfig().getString("PotionEffect.Potions.3")));
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.potion4.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.4")))))
		{
			plugin.getConfig().set("PotionEffect.Potions.4", effecttypestring(plugin.getConfig().getString("PotionEffect.Potions.4")));
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.potion5.title").replaceAll("%potion%", plugin.getConfig().getString("PotionEffect.Potions.5")))))
		{
			plugin.getConfig().set("PotionEffect.Potions.5", effecttypestring(plugin.getConfig().getString("PotionEffect.Potions.5")));
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.power.title"))))
		{
			// Steps Power up by one from 1 to 9 and wraps 10 back to 1; any value outside 1 to 10
			// is reset to 1. For example, 4 becomes 5.
			if(plugin.getConfig().getInt("PotionEffect.Power") == 1)
			{plugin.getConfig().set("PotionEffect.Power", 2);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 2)
			{plugin.getConfig().set("PotionEffect.Power", 3);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 3)
			{plugin.getConfig().set("PotionEffect.Power", 4);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 4)
			{plugin.getConfig().set("PotionEffect.Power", 5);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 5)
			{plugin.getConfig().set("PotionEffect.Power", 6);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 6)
			{plugin.getConfig().set("PotionEffect.Power", 7);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 7)
			{plugin.getConfig().set("PotionEffect.Power", 8);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 8)
			{plugin.getConfig().set("PotionEffect.Power", 9);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 9)
			{plugin.getConfig().set("PotionEffect.Power", 10);}
			else if(plugin.getConfig().getInt("PotionEffect.Power") == 10)
			{plugin.getConfig().set("PotionEffect.Power", 1);}
			else
			{plugin.getConfig().set("PotionEffect.Power", 1);}
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.time.title"))))
		{
			// Moves Time to the next bucket's upper value: 120, 180, 240, 300, 600, 1500, 6000,
			// then back to 60. A value between buckets jumps past its own bucket; for example, 90
			// falls in the up-to-120 branch and becomes 180, and anything above 1500 becomes 60.
			if(plugin.getConfig().getInt("PotionEffect.Time") <= 60)
			{plugin.getConfig().set("PotionEffect.Time", 120);}
			else if(plugin.getConfig().getInt("PotionEffect.Time") <= 120)
			{plugin.getConfig().set("PotionEffect.Time", 180);}
			else if(plugin.getConfig().getInt("PotionEffect.Time") <= 180)
			{plugin.getConfig().set("PotionEffect.Time", 240);}
			else if(plugin.getConfig().getInt("PotionEffect.Time") <= 240)
			{plugin.getConfig().set("PotionEffect.Time", 300);}
			else if(plugin.getConfig().getInt("PotionEffect.Time") <= 300)
			{plugin.getConfig().set("PotionEffect.Time", 600);}
			else if(plugin.getConfig().getInt("PotionEffect.Time") <= 600)
			{plugin.getConfig().set("PotionEffect.Time", 1500);}
			else if(plugin.getConfig().getInt("PotionEffect.Time") <= 1500)
			{plugin.getConfig().set("PotionEffect.Time", 6000);}
			else if(plugin.getConfig().getInt("PotionEffect.Time") <= 6000)
			{plugin.getConfig().set("PotionEffect.Time", 60);}
			else
			{plugin.getConfig().set("PotionEffect.Time", 60);}
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.test.title"))))
		{
			// Time is multiplied by 20 to get the duration in ticks, since the server runs 20
			// ticks per second. For example, Time 120 gives 2400 ticks.
			int time = plugin.getConfig().getInt("PotionEffect.Time") * 20;
			// The amplifier counts from 0, so Power 1 gives an amplifier of 0, the first level.
			int power = plugin.getConfig().getInt("PotionEffect.Power") - 1;
			// The five slots are applied in order 1 to 5 inside one try, so an exception while
			// reading or applying one slot skips the slots after it. The effects already added
			// stay on the player.
			try
			{
				// NONE marks an empty slot and is skipped. Any other value is looked up by name
				// with PotionEffectType.getByName and applied with the shared duration and
				// amplifier.
				if(!plugin.getConfig().getString("PotionEffect.Potions.1").equals("NONE"))
				{p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.1")), time, power));}
				if(!plugin.getConfig().getString("PotionEffect.Potions.2").equals("NONE"))
				{p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.2")), time, power));}
				if(!plugin.getConfig().getString("PotionEffect.Potions.3").equals("NONE"))
				{p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.3")), time, power));}
				if(!plugin.getConfig().getString("PotionEffect.Potions.4").equals("NONE"))
				{p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.4")), time, power));}
				if(!plugin.getConfig().getString("PotionEffect.Potions.5").equals("NONE"))
				{p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(plugin.getConfig().getString("PotionEffect.Potions.5")), time, power));}
			}
			catch(Exception e) 
			{
				// The failure is only logged. Control still reaches the save and menu rebuild
				// after the if chain.
				e.printStackTrace();
			}
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.clear.title"))))
		{
			// Removes each active effect by its type, which clears effects from any source, not
			// only those added by the test item.
			for(PotionEffect effect : p.getActivePotionEffects())
			{
				p.removePotionEffect(effect.getType());
			}
			// Returns before the save and rebuild because no setting changed, so the current menu
			// stays open as it is.
			return;
		}
		else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("PotionGUI.items.exit.title"))))
		{
			//Close The User's Inventory
			p.closeInventory();
			//Open/Create Main Menu.
			MainGUI gui = new MainGUI();
			// MainGUI.createMenu opens its own inventory for the player after this menu was closed
			// on the line above.
			gui.createMenu(p);
			// Returns so the code below does not save the config or reopen this menu over MainGUI.
			return;
		}
		// Reached after any setting change, after the test action, and also when the click matched
		// no title, such as a filler pane. In every one of these cases the config is written to
		// disk.
		plugin.saveConfig();
		// Rebuilds and reopens the menu so the titles and counts match the values just saved; the
		// next click is then compared against these new titles.
		createMenu(p);
	}
	/**
	 * Returns the name that follows the given one in a fixed alphabetical cycle of effect names,
	 * with NONE placed after WITHER and before ABSORPTION. The argument must not be null, because
	 * equals is called on it.
	 */
	public String effecttypestring(String name)
	{
		// Matching is exact and case-sensitive. Any name not in the list, such as a lowercase
		// name, falls to the final branch and restarts the cycle at ABSORPTION.
		if(name.equals("ABSORPTION"))
		{name = "BLINDNESS";}
		else if(name.equals("BLINDNESS"))
		{name = "CONFUSION";}
		else if(name.equals("CONFUSION"))
		{name = "DAMAGE_RESISTANCE";}
		else if(name.equals("DAMAGE_RESISTANCE"))
		{name = "FAST_DIGGING";}
		else if(name.equals("FAST_DIGGING"))
		{name = "FIRE_RESISTANCE";}
		else if(name.equals("FIRE_RESISTANCE"))
		{name = "GLOWING";}
		else if(name.equals("GLOWING"))
		{name = "HARM";}
		else if(name.equals("HARM"))
		{name = "HEAL";}
		else if(name.equals("HEAL"))
		{name = "HEALTH_BOOST";}
		else if(name.equals("HEALTH_BOOST"))
		{name = "HUNGER";}
		else if(name.equals("HUNGER"))
		{name = "INCREASE_DAMAGE";}
		else if(name.equals("INCREASE_DAMAGE"))
		{name = "INVISIBILITY";}
		else if(name.equals("INVISIBILITY"))
		{name = "JUMP";}
		else if(name.equals("JUMP"))
		{name = "LEVITATION";}
		else if(name.equals("LEVITATION"))
		{name = "LUCK";}
		else if(name.equals("LUCK"))
		{name = "NIGHT_VISION";}
		else if(name.equals("NIGHT_VISION"))
		{name = "POISON";}
		else if(name.equals("POISON"))
		{name = "REGENERATION";}
		else if(name.equals("REGENERATION"))
		{name = "SATURATION";}
		else if(name.equals("SATURATION"))
		{name = "SLOW";}
		else if(name.equals("SLOW"))
		{name = "SLOW_DIGGING";}
		else if(name.equals("SLOW_DIGGING"))
		{name = "SPEED";}
		else if(name.equals("SPEED"))
		{name = "UNLUCK";}
		else if(name.equals("UNLUCK"))
		{name = "WATER_BREATHING";}
		else if(name.equals("WATER_BREATHING"))
		{name = "WEAKNESS";}
		else if(name.equals("WEAKNESS"))
		{name = "WITHER";}
		else if(name.equals("WITHER"))
		{name = "NONE";}
		else if(name.equals("NONE"))
		{name = "ABSORPTION";}
		else
		{name = "ABSORPTION";}
		// The returned name is written straight back to the config by clickedMenu and later
		// resolved with getByName by the test action.
		return name;
	}
}
