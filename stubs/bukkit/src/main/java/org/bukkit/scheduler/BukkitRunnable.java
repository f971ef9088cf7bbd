// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Scheduling the same runnable again is allowed here, but Bukkit throws IllegalStateException
	 * if it is already scheduled.
	 */
	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		return Bukkit.getScheduler().runTaskLater(plugin, this, delay);
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		return Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period);
	}
}
