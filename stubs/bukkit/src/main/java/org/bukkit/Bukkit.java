// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** A later server replaces the earlier one (tests restart in one JVM). */
	public static void setServer(Server server) {
		// The real Bukkit class refuses a second server and throws instead.
		Bukkit.server = server;
	}

	public static String getBukkitVersion() { return server.getBukkitVersion(); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static int getMaxPlayers() { return server.getMaxPlayers(); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static ServicesManager getServicesManager() { return server.getServicesManager(); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static Logger getLogger() { return server.getLogger(); }
	public static OfflinePlayer[] getOfflinePlayers() { return server.getOfflinePlayers(); }
	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
	public static ItemFactory getItemFactory() { return server.getItemFactory(); }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
}
