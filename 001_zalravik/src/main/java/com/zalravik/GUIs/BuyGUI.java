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

/**
 * Buy menu: the +10/+1/+0.1 buttons sit in slots 18/19/20, the -0.1/-1/-10 buttons in slots
 * 24/25/26, confirm in slot 22 and back in slot 44.
 */
public class BuyGUI
{
	//Amount of bitcoin each player has selected to buy, dropped once the server lets go of a player who left
	private static WeakHashMap<Player, Double> buyData = new WeakHashMap<Player, Double>();
	
	//Create the Row Menu Inventory ready for use
	public Inventory createMenu(Player p)
	{
		//Fil initial ItemStack and Inventory
		Inventory i = GuiUtils.createInventory(ColorUtil.colorCodes(p, Language.getString("BuyGUI.title")), 45);
		
		// Each time the menu opens, the amount resets to 0 for this player, so createItems and the
		// clicks always find a value.
		buyData.put(p, 0D);
		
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
		i.setItem(20, GuiUtils.createItem("STAINED_GLASS_PANE", 5, 1, ColorUtil.colorCodes(p, Language.getString("BuyGUI.items.increase-zero-point-one")), null));
		i.setItem(19, GuiUtils.createItem("STAINED_GLASS_PANE", 5, 1, ColorUtil.colorCodes(p, Language.getString("BuyGUI.items.increase-one")), null));
		i.setItem(18, GuiUtils.createItem("STAINED_GLASS_PANE", 5, 10, ColorUtil.colorCodes(p, Language.getString("BuyGUI.items.increase-ten")), null));

		// The amount is rounded to one decimal before display, e.g. 2.3000000000000003 shows as
		// 2.3.
		double x = NumberUtil.doubleConvertBigDecimal(1, buyData.get(p));

		//Clamp the amount between 0 and 100000
		if(x > 100000)
		{
			x = NumberUtil.doubleConvertBigDecimal(1, 100000.0);
			// The clamped value is stored back, so later clicks start from the limit, e.g. 99995 +
			// 10 shows and keeps 100000.0.
			buyData.put(p, x);
		} else if(x < 0) {
			x = 0;
			buyData.put(p, x);
		}
		
		i.setItem(22, GuiUtils.createItem("PAPER", 0, 1, ColorUtil.colorCodes(p, Language.getString("BuyGUI.items.buy.name").replaceAll("%bitcoin%", x + "")), ColorUtil.colorCodes(p, Language.getStringList("BuyGUI.items.buy.lore"))));
		i.setItem(24, GuiUtils.createItem("STAINED_GLASS_PANE", 14, 1, ColorUtil.colorCodes(p, Language.getString("BuyGUI.items.lower-zero-point-one")), null));
		i.setItem(25, GuiUtils.createItem("STAINED_GLASS_PANE", 14, 1, ColorUtil.colorCodes(p, Language.getString("BuyGUI.items.lower-one")), null));
		i.setItem(26, GuiUtils.createItem("STAINED_GLASS_PANE", 14, 10, ColorUtil.colorCodes(p, Language.getString("BuyGUI.items.lower-ten")), null));
		// Slot 44 must stay in step with the back check in clickedMenu.
		i.setItem(44, GuiUtils.createItem("ARROW", 0, 1, ColorUtil.colorCodes(p, Language.getString("BuyGUI.items.back.name")), ColorUtil.colorCodes(p, Language.getStringList("BuyGUI.items.back.lore"))));
	}
	
	//Handles what will happen when the inventory is clicked
	public void clickedMenu(Player p, int slot, ItemStack clicked, Inventory inv, ClickType type)
	{
		//Add and Remove buttons
		if(slot == 44)
		{
			p.openInventory(new BitcoinGUI().createMenu(p));
			return;
		} else if(slot == 18) {
			// Each step rounds to one decimal so repeated 0.1 steps don't pile up floating-point
			// error. Range limits are applied only when createItems runs.
			buyData.put(p, NumberUtil.doubleConvertBigDecimal(1, buyData.get(p) + 10));
		} else if(slot == 19) {
			buyData.put(p, NumberUtil.doubleConvertBigDecimal(1, buyData.get(p) + 1));
		} else if(slot == 20) {
			buyData.put(p, NumberUtil.doubleConvertBigDecimal(1, buyData.get(p) + 0.1));
		} else if(slot == 24) {
			buyData.put(p, NumberUtil.doubleConvertBigDecimal(1, buyData.get(p) - 0.1));
		} else if(slot == 25) {
			buyData.put(p, NumberUtil.doubleConvertBigDecimal(1, buyData.get(p) - 1));
		} else if(slot == 26) {
			buyData.put(p, NumberUtil.doubleConvertBigDecimal(1, buyData.get(p) - 10));
		} else if(slot == 22){
			//Right click resets the amount, left click buys
			if(type == ClickType.RIGHT)
			{
				// A right click resets the amount to 0 and then falls through to the redraw below.
				buyData.put(p, 0D);
			} else if (type == ClickType.LEFT) {
				double x = NumberUtil.doubleConvertBigDecimal(1, buyData.get(p));
				
				// This repeats the display limits, because the stored amount may not yet have been
				// clamped by a redraw.
				if(x <= 0 || x > 100000)
					return;

				// The menu closes only after the purchase call. Leaving here skips the redraw of a
				// closed inventory.
				PlayerDataHashEvent.playerBuy(p, x);
				p.closeInventory();
				return;
			} else {
				return;
			}
		}
		// Reached only by the step buttons and a right-click reset. The redraw also applies the 0
		// to 100000 clamp.
		this.createItems(p, inv);
	}
}
