// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class EntityExplodeEvent extends EntityEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
	/**
	 * Location, blocks and yield are ignored; Bukkit's blockList, getLocation and getYield are
	 * absent.
	 */
	public EntityExplodeEvent(Entity what, Location location, List<Block> blocks, float yield) {
		super(what);
	}
}
