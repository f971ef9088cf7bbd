// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Every task, sync and "async", runs on the server thread inside tick(), in order of id. */
public class CraftScheduler implements BukkitScheduler {
	private final CraftServer server;
	private final List<Task> tasks = new ArrayList<Task>();
	private int nextId = 1;
	private long currentTick;

	CraftScheduler(CraftServer server) {
		this.server = server;
	}

	class Task implements BukkitTask {
		final int id;
		final Plugin owner;
		final Runnable task;
		final long period;
		long next;
		boolean cancelled;

		/**
		 * A disabled plug-in may schedule tasks here, whereas Bukkit's scheduler throws for a
		 * plug-in that is not enabled.
		 */
		Task(Plugin owner, Runnable task, long delay, long period, boolean sync) {
			this.id = nextId++;
			this.owner = owner;
			this.task = task;
			this.period = period;
			this.next = currentTick + Math.max(1, delay);
			tasks.add(this);
		}

		@Override public int getTaskId() { return id; }
	}

	void tick(long tick) {
		currentTick = tick;
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.cancelled || t.next > tick) continue;
			try {
				t.task.run();
			} catch (Throwable e) {
				server.getLogger().log(Level.WARNING, "task " + t.id + " of " + t.owner.getName() + " failed", e);
			}
			if (t.period > 0 && !t.cancelled) t.next = tick + t.period;
			else cancelTask(t.id);
		}
	}

	/**
	 * A negative period becomes 1 and repeats every tick, whereas Bukkit turns 0 into 1 but runs a
	 * task with a period below 0 only once.
	 */
	@Override public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return new Task(plugin, task, delay, Math.max(1, period), true).getTaskId(); }
	@Override public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return new Task(plugin, task, 0, -1, false); }
	@Override public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return new Task(plugin, task, delay, -1, true); }
	@Override public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return new Task(plugin, task, delay, Math.max(1, period), true); }
	@Override public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) { return new Task(plugin, task, delay, Math.max(1, period), false); }

	@Override
	public void cancelTask(int taskId) {
		for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
			Task t = it.next();
			if (t.id == taskId) {
				t.cancelled = true;
				it.remove();
			}
		}
	}

	@Override
	public void cancelTasks(Plugin plugin) {
		for (Task t : new ArrayList<Task>(tasks)) if (t.owner.equals(plugin)) cancelTask(t.id);
	}
}
