// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.Listener;

public interface EventExecutor {
	void execute(Listener listener, Event event) throws EventException;
}
