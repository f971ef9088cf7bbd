/*
 * Declares the plugin settings as enum constants, each a config path with a default of any type
 * (string, number or boolean) and optional comment lines. setupSettingsFile opens settings.yml,
 * writes defaults only for paths not yet set, then saves and reloads it. Other code reads values
 * through getSettings, as Language does for its file name. There is no cache, so reads go straight
 * to the loaded Config.
 */
package com.zalravik.Files;

import com.zalravik.Files.Utils.Config;
import com.zalravik.Files.Utils.ConfigManager;

public enum Settings {
	
	A1("Language", "en-US", new String[] {
			
			"You can easily change the language support.",
			"(Example; en-US tr-TR)",
			
	}),
	A2("Storage", "SQL", new String[] {
			
			"There are 3 storages currently valid. Types SQL,",
			"MySQL, YAML. Recommended storage unit is SQL."
			
	}),
	
	A3("Auto-Save", 1800, new String[] {
			
			"Automatically when files are saved. (In minutes)"
							
	}),
	
	A4("Check-Bitcoin-Data", 30, new String[] {
			
			"You determine how many seconds it will pull",
			"bitcoin data."
					
	}),
	
	A5("Currency-Unit", 1, new String[] {
			
			"Go to this site address to determine which currency",
			"will charge the price.",
			"https://docs.plugin.example"
					
	}),
	
	A6("Starting-Balance", 0, new String[] {
			
			"You determine how much bitcoin players will start",
			"when they join the server.",
	}),
	
	A7("MySQL.host", "127.0.0.1", new String[] {
			
			"To use MySQL, you need to set Storage = MySQL.",
			"Make sure you fill in the sections below correctly.",
	}),
	
	/**
	 * Entries without comment lines use the two-argument constructor, so only the value is
	 * written.
	 */
	A8("MySQL.port", 3306),
	A9("MySQL.database", "none"),
	A10("MySQL.user", "none"),
	A11("MySQL.password", "none"),
	
	A12("Bitcoin-Thefts.enabled", true, new String[] {
			
			"You can control Bitcoin thefts with the settings",
			"below."
			
	}),
	
	A13("Bitcoin-Thefts.timer", 10),
	A14("Bitcoin-Thefts.min-btc-steal", 0.1),
	A15("Bitcoin-Thefts.max-btc-steal", 0.8),
	A16("Bitcoin-Thefts.min-player", 10),
	A17("Bitcoin-Thefts.title-message", true),
	A18("Bitcoin-Thefts.actionbar-message", true),
	A19("Bitcoin-Thefts.motd-message-spam", true),
	A20("Bitcoin-Thefts.sound-effect", "VILLAGER_NO"),
	
	A21("Console-Log", "INFO", new String[] {
			
			"From here you can specify the types of messages to",
			"be printed on the console."
			
	}),
	
	A22("FileLog.enabled", true, new String[] {
			
			"You can check the log system here to monitor",
			"player movements."
			
	}),
	
	A23("FileLog.format", "[%date%] %player_name% %message%");
	
	;

	private static Config settings;
	private String path;
	private Object message;
	private String[] comment;
	/**
	 * An alternative default set only by the String[] constructors; when it is non-null, it is
	 * written as the value in place of message.
	 */
	private String[] lore;

	public static void setupSettingsFile(ConfigManager cfg) {
		// The file name is fixed, unlike the language file; the array is passed to getNewConfig as
		// header lines.
		settings = cfg.getNewConfig("/settings.yml", new String[] {
				
				"",
				"BitcoinDeluxe",
				"",
				"Made by PluginAuthor",
				"Discord - PluginAuthor#0000",
				""
		});
		
		// As with the language file, existing keys are left as they are and only missing paths
		// receive defaults.
		for (Settings entry : values()) {
			if (!settings.get().isSet(entry.getPath())) {
				String[] comment = entry.getComment();
				String[] lore = entry.getLore();
				// Four cases: the value written is lore when it is non-null and message otherwise,
				// and comment lines are added only when comment is non-null.
				if(lore == null){
					if(comment == null) {
						settings.set(entry.getPath(), entry.getMessage());
					} else {
						settings.set(entry.getPath(), entry.getMessage(), comment);
					}
				} else {
					if(comment == null) {
						settings.set(entry.getPath(), entry.getLore());
					} else {
						settings.set(entry.getPath(), entry.getLore(), comment);
					}
				}
			}
		}
		
		// Reloading after the save makes getSettings return the file contents, including the
		// defaults just added.
		settings.saveConfig();
		settings.reloadConfig();
	}

	/**
	 * Returns null until setupSettingsFile has run, so Language setup must come after it.
	 */
	public static Config getSettings() {
		return settings;
	}

	Settings(String path, Object message) {
		this.path = path;
		this.message = message;
	}

	Settings(String path, Object message, String[] comment) {
		this.path = path;
		this.message = message;
		this.comment = comment;
	}
	
	/**
	 * These constructors leave message null, so setup writes the lore array instead.
	 */
	Settings(String path, String[] lore) {
		this.path = path;
		this.lore = lore;
	}

	Settings(String path, String[] lore, String[] comment) {
		this.path = path;
		this.lore = lore;
		this.comment = comment;
	}

	public String getPath() {
		return path;
	}

	public Object getMessage() {
		return message;
	}

	public String[] getComment() {
		return comment;
	}

	public String[] getLore() {
		return lore;
	}

}
