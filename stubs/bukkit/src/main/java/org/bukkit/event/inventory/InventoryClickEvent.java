// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event.inventory;

import org.bukkit.event.HandlerList;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
	private static final HandlerList handlers = new HandlerList();
	private final ClickType click;
	private final int whichSlot;
	private final int rawSlot;

	/**
	 * Unlike Bukkit, no slot type, action, getRawSlot or setCurrentItem here.
	 */
	public InventoryClickEvent(InventoryView view, int slot, ClickType click) {
		super(view);
		this.rawSlot = slot;
		this.whichSlot = view.convertSlot(slot);
		this.click = click;
	}

	public int getSlot() { return whichSlot; }
	public ClickType getClick() { return click; }

	public ItemStack getCurrentItem() {
		return getView().getItem(rawSlot);
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
