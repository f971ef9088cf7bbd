// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Only a small part of Bukkit's Server interface is declared here.
 */
public interface Server {
	String getBukkitVersion();
	Collection<? extends Player> getOnlinePlayers();
	int getMaxPlayers();
	String getIp();
	boolean hasWhitelist();
	Player getPlayer(String name);
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	ServicesManager getServicesManager();
	List<World> getWorlds();
	World getWorld(String name);
	PluginCommand getPluginCommand(String name);
	boolean dispatchCommand(CommandSender sender, String commandLine);
	Logger getLogger();
	OfflinePlayer[] getOfflinePlayers();
	ConsoleCommandSender getConsoleSender();
	Inventory createInventory(InventoryHolder owner, int size, String title);
	ItemFactory getItemFactory();
	ScoreboardManager getScoreboardManager();
}
