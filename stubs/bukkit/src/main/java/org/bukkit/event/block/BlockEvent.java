// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
	/**
	 * Ignores the block; Bukkit keeps it for getBlock.
	 */
	public BlockEvent(Block theBlock) {
	}
}
