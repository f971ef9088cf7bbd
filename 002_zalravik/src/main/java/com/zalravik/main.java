/*
 * Plugin entry point. On enable it sets up the language, data, config and menu files and registers
 * the subcommands under one /fakelobbydeluxe executor. It also registers the listeners, picks a
 * version-specific MainAPI for titles and action bars, and checks for updates. Optional webhook
 * messages report server start and stop. Other classes reach the chosen MainAPI through
 * getMainAPI, which stays null on a server version outside the seven handled.
 */
package com.zalravik;

import com.zalravik.Commands.Utils.CommandHandler;
import com.zalravik.Commands.Utils.CommandTabCompleter;
import com.zalravik.Commands.actionbar;
import com.zalravik.Commands.fakelobbydeluxe;
import com.zalravik.Commands.gui;
import com.zalravik.Commands.motd;
import com.zalravik.Commands.reload;
import com.zalravik.Commands.setspawn;
import com.zalravik.Commands.title;
import com.zalravik.Commands.version;
import com.zalravik.Events.Events;
import com.zalravik.Events.InventoryClickListener;
import com.zalravik.Events.PlayerChatListener;
import com.zalravik.Events.PlayerJoinListener;
import com.zalravik.Events.PlayerQuitListener;
import com.zalravik.Files.Data;
import com.zalravik.Files.Lang;
import com.zalravik.Files.Menus;
import com.zalravik.Utils.MainAPI;
import com.zalravik.Utils.MetricsLite;
import com.zalravik.Utils.UpdateChecker;
import com.zalravik.Utils.Webhook;
import com.zalravik.Versions.v1_10_R1;
import com.zalravik.Versions.v1_11_R1;
import com.zalravik.Versions.v1_8_R1;
import com.zalravik.Versions.v1_8_R2;
import com.zalravik.Versions.v1_8_R3;
import com.zalravik.Versions.v1_9_R1;
import com.zalravik.Versions.v1_9_R2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	private MainAPI mainapi;
	
	public MainAPI getMainAPI() {
		return mainapi;
	}
	
	@Override
	public void onEnable() {
		
		new MetricsLite(this, 9680);
		//Setting up all Files
		Lang.setup();
		// copyDefaults followed by save writes in any missing keys. Lang is set up first because
		// the startup webhook text below is read from it.
		Lang.get().options().copyDefaults(true);
		Lang.save();
		
		// The placeholders use Date's old fields: getMonth counts from 0 and getYear from 1900,
		// hence the added 1 and 1900. Minutes are not zero-padded, so five past nine reads 9:5.
		Date date = new Date(System.currentTimeMillis());
		if (getConfig().getBoolean("Discord.enable-server-log")) {
			sendDiscordMessage(Lang.get().getString("DISCORD_SERVER_ENABLE").replaceAll("%ip%", Bukkit.getServer().getIp()).replaceAll("%time%", date.getHours() + ":" + date.getMinutes()).replaceAll("%date%", date.getDate() + "/" + (date.getMonth() + 1) + "/" + (date.getYear() + 1900)));
		}
		
		Data.setup();
		Data.get().options().copyDefaults(true);
		Data.save();
		
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		Menus.setup();
		Menus.get().options().copyDefaults(true);
		Menus.save();
		
		//commands register here.	
		CommandHandler handler = new CommandHandler();
		// Each subcommand is registered by name on one CommandHandler, which becomes the executor
		// for /fakelobbydeluxe; a new subcommand needs an entry here.
		handler.register("fakelobbydeluxe", new fakelobbydeluxe());
		handler.register("setspawn", new setspawn());
		handler.register("reload", new reload());
		handler.register("version", new version());
		handler.register("motd", new motd());
		handler.register("gui", new gui());
		handler.register("actionbar", new actionbar());
		handler.register("title", new title());
		getCommand("fakelobbydeluxe").setExecutor(handler);
		getCommand("fakelobbydeluxe").setTabCompleter(new CommandTabCompleter());
		
		//events register here.
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerChatListener(this), this);
		Bukkit.getPluginManager().registerEvents(new InventoryClickListener(this), this);
		Bukkit.getPluginManager().registerEvents(new Events(this), this);
		
		// Runs after the listeners are registered, and getMainAPI returns null until it finishes.
		setupNMS();
		
		// Logs either outcome at warning level; the versions match when they are equal ignoring
		// case.
		new UpdateChecker(this, 85898).getVersion(version -> {
		    if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
		        getLogger().warning(Lang.get().getString("UPDATE_CHECKER_OKEY"));
		    } else {
		        getLogger().warning(Lang.get().getString("UPDATE_CHECKER_VERSION_ERROR")); 
		    }
		});
		
		
	}
	
	@Override
	public void onDisable() {
		Date date = new Date(System.currentTimeMillis());
		
		if (getConfig().getBoolean("Discord.disable-server-log")) {
			 sendDiscordMessage(Lang.get().getString("DISCORD_SERVER_DISABLE").replaceAll("%ip%", Bukkit.getServer().getIp()).replaceAll("%time%", date.getHours() + ":" + date.getMinutes()).replaceAll("%date%", date.getDate() + "/" + (date.getMonth() + 1) + "/" + (date.getYear() + 1900)));
		}
	}
	
	private boolean setupNMS() {
		String version;
		try {
			// The fourth dot-separated part of the server class's package names the version, so
			// org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3. A package with fewer parts returns
			// false and leaves mainapi null.
			version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		} catch (ArrayIndexOutOfBoundsException e) {
			return false;
		}
		
		if (version.equals("v1_8_R1")) {
			mainapi = new v1_8_R1();
		} else if (version.equals("v1_8_R2")) {
			mainapi = new v1_8_R2();
		} else if (version.equals("v1_8_R3")) {
			mainapi =  new v1_8_R3();
		} else if (version.equals("v1_9_R1")) {
			mainapi =  new v1_9_R1();
		} else if (version.equals("v1_9_R2")) {
			mainapi =  new v1_9_R2();
		} else if (version.equals("v1_10_R1")) {
			mainapi =  new v1_10_R1();
		} else if (version.equals("v1_11_R1")) {
			mainapi =  new v1_11_R1();
		} else {
			getLogger().warning("Title and Actionbar not enabled!");
		}
		
		// True only when one of the seven versions matched; onEnable ignores the result.
		if (mainapi != null) {
			return true;
		}
	
		return false;
	}
	
	public void sendDiscordMessage(String msg) {
		// A new Webhook is built on each call from Discord.url, so a changed URL is used for the
		// next message.
		Webhook webhook = new Webhook(getConfig().getString("Discord.url"));
		webhook.setContent(msg);
		try {
			webhook.execute();
		} catch (MalformedURLException e) {
			// No error is printed when the URL is the literal NONE, so NONE works as an off value.
			// MalformedURLException is caught before IOException because it is a subclass of
			// IOException.
			if (!getConfig().getString("Discord.url").equals("NONE")) {
				System.out.println("[FakeLobbyDeluxe] Invalid webhook URL");
			}
		} catch (IOException e) {
				e.printStackTrace();
		}
	}
}
