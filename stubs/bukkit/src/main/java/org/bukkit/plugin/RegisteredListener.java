// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class RegisteredListener {
	private final Listener listener;
	private final EventPriority priority;
	private final Plugin plugin;
	private final EventExecutor executor;

	public RegisteredListener(Listener listener, EventExecutor executor, EventPriority priority, Plugin plugin) {
		this.listener = listener;
		this.priority = priority;
		this.plugin = plugin;
		this.executor = executor;
	}

	public Plugin getPlugin() { return plugin; }
	public EventPriority getPriority() { return priority; }

	/**
	 * Always runs; Bukkit skips cancelled events for listeners set to ignore them.
	 */
	public void callEvent(Event event) throws EventException {
		executor.execute(listener, event);
	}
}
