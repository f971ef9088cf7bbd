/*
 * Starts and stops the plugin. onEnable loads settings and language, sets up storage, hooks and
 * one command handler with its subcommands, starts the price, theft and auto-save tasks, registers
 * players already online and logs a startup banner. onDisable cancels the tasks, saves, and closes
 * open inventories. Balances live in the static playerData map and the price in bitcoinValue, and
 * both are shared across commands and tasks. Order matters in onEnable, because later steps read
 * Settings and Language, which are set up first.
 */
package com.zalravik;

import com.zalravik.Commands.Utils.CommandHandler;
import com.zalravik.Commands.Utils.CommandTabCompleter;
import com.zalravik.Commands.balance;
import com.zalravik.Commands.bitcoindeluxe;
import com.zalravik.Commands.buy;
import com.zalravik.Commands.give;
import com.zalravik.Commands.help;
import com.zalravik.Commands.price;
import com.zalravik.Commands.reload;
import com.zalravik.Commands.reset;
import com.zalravik.Commands.save;
import com.zalravik.Commands.sell;
import com.zalravik.Commands.take;
import com.zalravik.Commands.view;
import com.zalravik.Events.BitcoinFluctuation;
import com.zalravik.Events.BitcoinThefts;
import com.zalravik.Events.InventoryClickListener;
import com.zalravik.Events.PlayerDataHashEvent;
import com.zalravik.Events.PlayerJoinListener;
import com.zalravik.Files.Language;
import com.zalravik.Files.Settings;
import com.zalravik.Files.Utils.ConfigManager;
import com.zalravik.Hooks.PlaceholderAPI;
import com.zalravik.Hooks.VaultHook;
import com.zalravik.Logger.DebugLogger;
import com.zalravik.Logger.FileLogger;
import com.zalravik.Storage.Storage;
import com.zalravik.Utils.MetricsLite;
import com.zalravik.Utils.Utils.StringUtil;
import com.zalravik.Utils.VersionChecker;

import java.util.HashMap;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Balances keyed by player UUID string, read and written by commands and by tasks on the server
	 * thread.
	 */
	public static HashMap<String, Double> playerData = new HashMap<String, Double>();
	/**
	 * This is set first in onEnable, so getPlugin returns this instance to any code run during
	 * startup.
	 */
	private static Main plugin;
	/**
	 * The current price, printed by the price command; it stays 0.0 until something assigns it.
	 */
	public static double bitcoinValue = 0.0D;
	private static DebugLogger debugLogger = null;
	public static ConfigManager manager;
	/**
	 * True only when the PlaceholderAPI plugin was present at enable time and its expansion was
	 * registered.
	 */
	public static boolean PHAEnabled;

	public void onEnable() {
		plugin = this;
		manager = new ConfigManager(this);
		// Settings is loaded before the debug logger and the language file, and every step below
		// reads it.
		Settings.setupSettingsFile(manager);
		debugLogger = new DebugLogger(this, getLogger());
		Language.setupLanguageFile(manager);
		new Storage();
		MetricsLite metrics = new MetricsLite(this, 10184);
		if (metrics.isEnabled()) {
			getLogger().info("bStats ran successfully.");
		} else {
			getLogger().info("Sorry, bStats could not be run.");
		}
		PlaceholderAPISetup();
		new VaultHook();
		// Every subcommand goes through the one bitcoindeluxe command, and the handler looks them
		// up by the names registered here.
		CommandHandler handler = new CommandHandler();
		handler.register("bitcoindeluxe", new bitcoindeluxe());
		handler.register("balance", new balance());
		handler.register("buy", new buy());
		handler.register("give", new give());
		handler.register("help", new help());
		handler.register("price", new price());
		handler.register("reload", new reload());
		handler.register("save", new save());
		handler.register("sell", new sell());
		handler.register("take", new take());
		handler.register("view", new view());
		handler.register("reset", new reset());
		
		getCommand("bitcoindeluxe").setExecutor(handler);
		getCommand("bitcoindeluxe").setTabCompleter(new CommandTabCompleter());
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(this), this);
		Bukkit.getPluginManager().registerEvents(new InventoryClickListener(this), this);
		if (Settings.getSettings().getBoolean("FileLog.enabled"))
			new FileLogger("log").setup();
		// Scheduler periods are counted in ticks, 20 per second. Check-Bitcoin-Data is in seconds,
		// so 30 gives 600 ticks, and this task runs off the server thread.
		new BitcoinFluctuation()
				.runTaskTimerAsynchronously(this, 0L,
						Settings.getSettings().getInt("Check-Bitcoin-Data") * 20);
		// Thefts run on the server thread. Bitcoin-Thefts.timer is in minutes, so 10 gives 10 * 20
		// * 60 = 12000 ticks.
		new BitcoinThefts().runTaskTimer(this, 0L,
				Settings.getSettings().getInt("Bitcoin-Thefts.timer") * 20 * 60);
		autoSave(Settings.getSettings().getInt("Auto-Save") * 20 * 60);
		// Players already online, for example after a reload, get their entries here, because no
		// join event fires for them.
		for (Player target : Bukkit.getOnlinePlayers())
			PlayerDataHashEvent.playerRegister(target.getUniqueId().toString());
		debugLogger.log(Level.INFO, StringUtil.setLine(58));
		debugLogger.log(Level.INFO, " ");
		debugLogger.log(Level.INFO, StringUtil.messageAlignment("BitcoinDeluxe", 60));
		debugLogger.log(Level.INFO, " ");
		debugLogger.log(Level.INFO,
				StringUtil.messageAlignment("Version - " + getDescription().getVersion(), 60));
		debugLogger.log(Level.INFO, StringUtil.messageAlignment("Author - Example Dev", 60));
		debugLogger.log(Level.INFO, StringUtil.messageAlignment("Website - docs.plugin-site.example", 60));
		debugLogger.log(Level.INFO, StringUtil.messageAlignment("Discord - Example Dev#0000", 60));
		debugLogger.log(Level.INFO, " ");
		VersionChecker x = new VersionChecker(this, 88370);
		// A failed update check is logged as one banner line and does not stop startup.
		try {
			if (x.checkForUpdates()) {
				debugLogger.log(Level.INFO,
						StringUtil.messageAlignment("New Version Found (" + x.getLatestVersion() + ")", 60));
			} else {
				debugLogger.log(Level.INFO,
						StringUtil.messageAlignment("You are in the Latest Version", 60));
			}
		} catch (Exception e) {
			debugLogger.log(Level.INFO,
					StringUtil.messageAlignment("Failed to check for a update on spigot", 60));
		}
		debugLogger.log(Level.INFO, " ");
		debugLogger.log(Level.INFO, StringUtil.setLine(58));
	}

	public void onDisable() {
		// Tasks are cancelled first, so no auto-save or theft run overlaps the final save.
		Bukkit.getScheduler().cancelTasks(this);
		// Any exception from the final save is logged, and shutdown continues.
		try {
			PlayerDataHashEvent.saveData();
		} catch (Exception exception) {
			debugLogger.log(Level.SEVERE, "An error occurred while saving the player data.", exception);
		}
		if (Bukkit.getOnlinePlayers().isEmpty())
			return;
		// Open inventories are closed so that none stays open once the plugin has stopped.
		for (Player target : Bukkit.getServer().getOnlinePlayers())
			target.closeInventory();
	}

	/**
	 * time is in ticks, so an Auto-Save value of 5 minutes gives 5 * 20 * 60 = 6000.
	 */
	private void autoSave(int time) {
		// Saving runs on the server thread, which alone changes the balances, at a fixed interval in
		// ticks, starting immediately.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, PlayerDataHashEvent::saveData, 0L, time);
	}

	private void PlaceholderAPISetup() {
		if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			(new PlaceholderAPI(this)).register();
			PHAEnabled = true;
		} else {
			PHAEnabled = false;
		}
	}

	public static DebugLogger getDebugLogger() {
		return debugLogger;
	}

	public static JavaPlugin getPlugin() {
		return plugin;
	}
}
