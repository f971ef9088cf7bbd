package com.zalravik.GUIs;

import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Files.Language;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.GuiUtils;
import com.zalravik.Utils.Utils.NumberUtil;

import java.util.WeakHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SellGUI
{
	/**
	 * Selected sell amount for each player. It is set to 0 on every open of this menu.
	 * The entry goes once the server lets go of a player who left.
	 */
	private static WeakHashMap<Player, Double> sellData = new WeakHashMap<Player, Double>();
	
	//Create the Row Menu Inventory ready for use
	public Inventory createMenu(Player p)
	{
		//Fil initial ItemStack and Inventory
		Inventory i = GuiUtils.createInventory(ColorUtil.colorCodes(p, Language.getString("SellGUI.title")), 45);
		// The reset must come before createItems, which reads this player's entry.
		sellData.put(p, 0D);
		final ItemStack glass = GuiUtils.createItem("STAINED_GLASS_PANE", 15, 1, " ",null);
		
		//Fill every slot of the GUI with glass
		for(int x = 0; x < 45; x++)
			i.setItem(x, glass);
		
		this.createItems(p, i);
		return i;
	}
	
	//Create the Items of the Inventory
	//Only create items that need to be updated on a click event
	public void createItems(Player p, Inventory i)
	{
		i.setItem(20, GuiUtils.createItem("STAINED_GLASS_PANE", 5, 1, ColorUtil.colorCodes(p, Language.getString("SellGUI.items.increase-zero-point-one")), null));
		i.setItem(19, GuiUtils.createItem("STAINED_GLASS_PANE", 5, 1, ColorUtil.colorCodes(p, Language.getString("SellGUI.items.increase-one")), null));
		i.setItem(18, GuiUtils.createItem("STAINED_GLASS_PANE", 5, 10, ColorUtil.colorCodes(p, Language.getString("SellGUI.items.increase-ten")), null));

		// Rounded to one decimal, then kept within 0 to 100000, and any clamp is written back to
		// sellData.
		double x = NumberUtil.doubleConvertBigDecimal(1, sellData.get(p));

		//Clamp the amount between 0 and 100000
		if(x > 100000)
		{
			x = NumberUtil.doubleConvertBigDecimal(1, 100000.0);
			sellData.put(p, x);
		} else if(x < 0) {
			x = 0;
			sellData.put(p, x);
		}
		
		i.setItem(22, GuiUtils.createItem("PAPER", 0, 1, ColorUtil.colorCodes(p, Language.getString("SellGUI.items.sell.name").replaceAll("%bitcoin%", x + "")), ColorUtil.colorCodes(p, Language.getStringList("SellGUI.items.sell.lore"))));
		i.setItem(24, GuiUtils.createItem("STAINED_GLASS_PANE", 14, 1, ColorUtil.colorCodes(p, Language.getString("SellGUI.items.lower-zero-point-one")), null));
		i.setItem(25, GuiUtils.createItem("STAINED_GLASS_PANE", 14, 1, ColorUtil.colorCodes(p, Language.getString("SellGUI.items.lower-one")), null));
		i.setItem(26, GuiUtils.createItem("STAINED_GLASS_PANE", 14, 10, ColorUtil.colorCodes(p, Language.getString("SellGUI.items.lower-ten")), null));
		i.setItem(44, GuiUtils.createItem("ARROW", 0, 1, ColorUtil.colorCodes(p, Language.getString("SellGUI.items.back.name")), ColorUtil.colorCodes(p, Language.getStringList("SellGUI.items.back.lore"))));
	}
	
	//Handles what will happen when the inventory is clicked
	public void clickedMenu(Player p, int slot, ItemStack clicked, Inventory inv, ClickType type)
	{
		//Add and Remove buttons
		if(slot == 44) {
			p.openInventory(new BitcoinGUI().createMenu(p));
			return;
		} else if(slot == 18) {
			sellData.put(p, NumberUtil.doubleConvertBigDecimal(1, sellData.get(p) + 10));
		} else if(slot == 19) {
			sellData.put(p, NumberUtil.doubleConvertBigDecimal(1, sellData.get(p) + 1));
		} else if(slot == 20) {
			sellData.put(p, NumberUtil.doubleConvertBigDecimal(1, sellData.get(p) + 0.1));
		} else if(slot == 24) {
			sellData.put(p, NumberUtil.doubleConvertBigDecimal(1, sellData.get(p) - 0.1));
		} else if(slot == 25) {
			sellData.put(p, NumberUtil.doubleConvertBigDecimal(1, sellData.get(p) - 1));
		} else if(slot == 26) {
			sellData.put(p, NumberUtil.doubleConvertBigDecimal(1, sellData.get(p) - 10));
		} else if(slot == 22){
			//Right click resets the amount, any other click sells
			if(type == ClickType.RIGHT)
			{
				sellData.put(p, 0D);
			} else {
				// Unlike BuyGUI, any click type other than RIGHT confirms the sale here, including
				// shift and middle clicks.
				final double x = NumberUtil.doubleConvertBigDecimal(1, sellData.get(p));
				
				// An amount of zero, a negative amount or one above 100000 does nothing and leaves
				// the menu open without a redraw.
				if(x <= 0 || x > 100000)
					return;
				
				// The sale happens before the inventory closes, and the return skips the redraw.
				PlayerDataHashEvent.playerSell(p, x);
				p.closeInventory();
				return;
			}
		}
		
		// Redraws the amount display after a step or reset, which also clamps the stored value.
		this.createItems(p, inv);
	}
}
