package com.zalravik.Logger;

import com.zalravik.Files.Settings;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Hands the plugin's own lines to its logger when they are at or above the Console-Log level
 * (SEVERE, WARNING, INFO, ...). The level is read when the logger is made, which every
 * enable, and so every reload, does.
 */
public class DebugLogger {

	private Logger logger;
	private Level level;

	public DebugLogger(JavaPlugin plugin, Logger logger) {
		this.logger = logger;
		String name = Settings.getSettings().getString("Console-Log");
		try {
			// Level.parse takes a name or a number; toUpperCase lets settings write "warning".
			this.level = Level.parse(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			this.level = Level.INFO;
			logger.warning("Unknown Console-Log level " + name + " in settings.yml, INFO is used.");
		}
	}

	public void log(Level level, String message) {
		// Level values grow with severity: SEVERE 1000, WARNING 900, INFO 800, so a higher value
		// passes.
		if (level.intValue() >= this.level.intValue())
			logger.log(level, message);
	}

	public void log(Level level, String message, Throwable throwable) {
		if (level.intValue() >= this.level.intValue())
			logger.log(level, message, throwable);
	}

}
