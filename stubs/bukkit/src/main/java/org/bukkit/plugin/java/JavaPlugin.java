// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.PluginLogger;

import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;

public abstract class JavaPlugin implements Plugin {
	static final ThreadLocal<Object[]> PENDING = new ThreadLocal<Object[]>();
	private boolean isEnabled = false;
	private final JavaPluginLoader loader;
	private final Server server;
	private final File file;
	private final PluginDescriptionFile description;
	private final File dataFolder;
	private final File configFile;
	private FileConfiguration newConfig = null;
	private Logger logger = null;

	/**
	 * Bukkit takes these from its plug-in class loader; here they come from PENDING, which the
	 * loader sets on this thread just before construction.
	 */
	public JavaPlugin() {
		Object[] pending = PENDING.get();
		if (pending == null) throw new IllegalStateException("a plug-in is made by the server's loader only");
		loader = (JavaPluginLoader) pending[0];
		server = loader.server;
		description = (PluginDescriptionFile) pending[1];
		dataFolder = (File) pending[2];
		file = (File) pending[3];
		configFile = new File(dataFolder, "config.yml");
	}

	@Override public final File getDataFolder() { return dataFolder; }
	@Override public final PluginLoader getPluginLoader() { return loader; }
	public final Server getServer() { return server; }
	@Override public final boolean isEnabled() { return isEnabled; }
	@Override public final PluginDescriptionFile getDescription() { return description; }
	@Override public final String getName() { return description.getName(); }

	@Override
	public FileConfiguration getConfig() {
		if (newConfig == null) reloadConfig();
		return newConfig;
	}

	@Override
	public void reloadConfig() {
		newConfig = YamlConfiguration.loadConfiguration(configFile);
		InputStream defConfigStream = getResource("config.yml");
		if (defConfigStream != null) {
			newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream, Charsets.UTF_8)));
		}
	}

	@Override
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException ex) {
			getLogger().log(Level.SEVERE, "config.yml not written: " + configFile, ex);
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) saveResource("config.yml", false);
	}

	public void saveResource(String resourcePath, boolean replace) {
		// A null path throws NullPointerException here; Bukkit throws IllegalArgumentException.
		resourcePath = resourcePath.replace('\\', '/');
		InputStream in = getResource(resourcePath);
		if (in == null) throw new IllegalArgumentException("no " + resourcePath + " in " + file);
		File outFile = new File(dataFolder, resourcePath);
		outFile.getParentFile().mkdirs();
		try {
			// An existing file is skipped silently here; Bukkit logs a warning that it already
			// exists.
			if (!outFile.exists() || replace) Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			in.close();
		} catch (IOException ex) {
			getLogger().log(Level.SEVERE, outFile + " not written", ex);
		}
	}

	/** A file of this plug-in's own jar (or classes folder), never another one's on the class path. */
	public InputStream getResource(String filename) {
		try {
			if (file.isDirectory()) {
				File f = new File(file, filename);
				return f.isFile() ? new FileInputStream(f) : null;
			}
			try (JarFile jar = new JarFile(file)) {
				ZipEntry entry = jar.getEntry(filename);
				if (entry == null) return null;
				try (InputStream in = jar.getInputStream(entry)) {
					return new ByteArrayInputStream(ByteStreams.toByteArray(in));
				}
			}
		} catch (IOException ex) {
			return null;
		}
	}

	public PluginCommand getCommand(String name) {
		String alias = name.toLowerCase();
		PluginCommand command = getServer().getPluginCommand(alias);
		if (command == null || command.getPlugin() != this) command = getServer().getPluginCommand(description.getName().toLowerCase() + ":" + alias);
		return command != null && command.getPlugin() == this ? command : null;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return null;
	}

	@Override public void onLoad() {}
	@Override public void onDisable() {}
	@Override public void onEnable() {}

	protected final void setEnabled(boolean enabled) {
		if (isEnabled != enabled) {
			isEnabled = enabled;
			if (isEnabled) onEnable();
			else onDisable();
		}
	}

	@Override
	public Logger getLogger() {
		if (logger == null) logger = new PluginLogger(this);
		return logger;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// Scans the plugin manager for an exact class; Bukkit asks the class's plug-in class
		// loader instead.
		for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (plugin.getClass() == clazz) return clazz.cast(plugin);
		}
		throw new IllegalArgumentException("no plug-in of " + clazz);
	}
}
