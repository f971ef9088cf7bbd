package com.zalravik.GUIs;

import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.GuiUtils;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Main menu with a buy button in slot 20, a sell button in slot 24, a price display in slot 22 and
 * a balance display in slot 36, on a 45-slot inventory.
 */
public class BitcoinGUI
{
	//Create the Row Menu Inventory Ready For Use
	public Inventory createMenu(Player p)
	{
		//Fil initial ItemStack and Inventory
		Inventory i = GuiUtils.createInventory(ColorUtil.colorCodes(p, Language.getString("BitcoinGUI.title")), 45);
		// One glass pane instance is reused for every background slot.
		final ItemStack glass = GuiUtils.createItem("STAINED_GLASS_PANE", 15, 1, " ",null);
		
		//Fill every slot of the GUI with glass
		for(int x = 0; x < 45; x++)
		{
			// The background goes in first so createItems can overwrite the button slots
			// afterwards.
			i.setItem(x, glass);
		}
		
		// The buttons are placed after the fill, or the glass would cover them.
		this.createItems(p, i);
		return i;
	}
	
	//Create the Items of the Inventory
	//Only create items that need to be updated on a click event
	public void createItems(Player p, Inventory i)
	{
		//Add the bitcoin price
		i.setItem(22, GuiUtils.createSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNjY3ZGEzNzlmNTFkODVkNzRmZGJhMzlhMTY0ZDNmNTA2MmVmMmZmYzBiM2UwNGQzMzkzNzY3NzM5MzFhNGUifX19", 1, ColorUtil.colorCodes(p, Language.getString("BitcoinGUI.items.bitcoin-price.name")), ColorUtil.colorCodes(p, Language.getStringList("BitcoinGUI.items.bitcoin-price.lore"))));

		// Slot 20 here must match the buy check in clickedMenu.
		i.setItem(20, GuiUtils.createSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZWJjMzdjOWIzN2Y0ZGYzNmU0ZTUwNDM1ZmQ0MWVjZDZhN2E3MTFkMTFiOTFhNmU1MDdkMjg1ZThlODViZCJ9fX0=", 1, ColorUtil.colorCodes(p, Language.getString("BitcoinGUI.items.buy.name")), ColorUtil.colorCodes(p, Language.getStringList("BitcoinGUI.items.buy.lore"))));
		i.setItem(24, GuiUtils.createSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvM2NjNDcwYWUyNjMxZWZkZmFmOTY3YjM2OTQxM2JjMjQ1MWNkN2EzOTQ2NWRhNzgzNmE2YzdhMTRlODc3In19fQ==", 1, ColorUtil.colorCodes(p, Language.getString("BitcoinGUI.items.sell.name")), ColorUtil.colorCodes(p, Language.getStringList("BitcoinGUI.items.sell.lore"))));
		i.setItem(36, GuiUtils.createItem("PAPER", 0, 1, ColorUtil.colorCodes(p, Language.getString("BitcoinGUI.items.player-balance.name")), ColorUtil.colorCodes(p, Language.getStringList("BitcoinGUI.items.player-balance.lore"))));
	}
	
	//Handles what will happen when the inventory is clicked
	public void clickedMenu(Player p, int slot, ItemStack clicked, Inventory inv, ClickType type)
	{
		//Buy and Sell buttons
		if(slot == 20)
		{
			// Without the permission, the player gets the message and the menu closes, so no
			// sub-menu opens.
			if(p.hasPermission("bitcoindeluxe.buy"))
				p.openInventory(new BuyGUI().createMenu(p));
			else {
				// Messages use the "NO_PERMISSON" key exactly as spelled.
				new PlayerUtil(p).sendMessage(Language.getString("NO_PERMISSON"));
				p.closeInventory();
			}
		} else if(slot == 24) {
			if(p.hasPermission("bitcoindeluxe.sell"))
				p.openInventory(new SellGUI().createMenu(p));
			else {
				new PlayerUtil(p).sendMessage(Language.getString("NO_PERMISSON"));
				p.closeInventory();
			}
		}  else {
			// A click on any other slot only redraws the items and leaves the glass background
			// alone.
			this.createItems(p, inv);
		}
	}
}
