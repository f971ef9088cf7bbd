// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
	void cancelTask(int taskId);
	void cancelTasks(Plugin plugin);
	BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) throws IllegalArgumentException;
	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) throws IllegalArgumentException;
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) throws IllegalArgumentException;
	BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) throws IllegalArgumentException;
}
