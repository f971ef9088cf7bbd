// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private int taskId = -1;

	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		return setupId(Bukkit.getScheduler().runTaskLater(plugin, this, delay));
	}

	public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		return setupId(Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period));
	}

	private BukkitTask setupId(BukkitTask task) {
		taskId = task.getTaskId();
		return task;
	}
}
