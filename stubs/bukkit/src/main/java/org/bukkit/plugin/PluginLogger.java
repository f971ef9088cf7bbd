// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class PluginLogger extends Logger {
	private final String pluginName;

	public PluginLogger(Plugin context) {
		super(context.getClass().getCanonicalName(), null);
		// Uses the name only; Bukkit prefers a plugin.yml prefix.
		pluginName = "[" + context.getDescription().getName() + "] ";
		setParent(org.bukkit.Bukkit.getLogger());
		setLevel(Level.ALL);
	}

	@Override
	public void log(LogRecord logRecord) {
		logRecord.setMessage(pluginName + logRecord.getMessage());
		super.log(logRecord);
	}
}
