// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();
	void setCancelled(boolean cancel);
}
