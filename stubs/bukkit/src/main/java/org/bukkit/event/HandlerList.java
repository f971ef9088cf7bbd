// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {
	private static final List<HandlerList> allLists = new ArrayList<HandlerList>();
	private final List<RegisteredListener> listeners = new ArrayList<RegisteredListener>();

	public HandlerList() {
		synchronized (allLists) {
			allLists.add(this);
		}
	}

	/**
	 * Adds a duplicate silently, unlike Bukkit, which throws IllegalStateException when the
	 * listener is already registered.
	 */
	public synchronized void register(RegisteredListener listener) {
		listeners.add(listener);
	}

	public synchronized void unregister(Plugin plugin) {
		for (int i = listeners.size() - 1; i >= 0; i--) {
			if (listeners.get(i).getPlugin().equals(plugin)) listeners.remove(i);
		}
	}

	/** By priority, LOWEST first; equal priorities in the order they were registered. */
	public synchronized RegisteredListener[] getRegisteredListeners() {
		List<RegisteredListener> sorted = new ArrayList<RegisteredListener>(listeners);
		Collections.sort(sorted, new Comparator<RegisteredListener>() {
			@Override
			public int compare(RegisteredListener a, RegisteredListener b) {
				return a.getPriority().compareTo(b.getPriority());
			}
		});
		return sorted.toArray(new RegisteredListener[0]);
	}

	public static void unregisterAll() {
		synchronized (allLists) {
			for (HandlerList h : allLists) {
				synchronized (h) {
					h.listeners.clear();
				}
			}
		}
	}

	public static void unregisterAll(Plugin plugin) {
		synchronized (allLists) {
			for (HandlerList h : allLists) h.unregister(plugin);
		}
	}
}
