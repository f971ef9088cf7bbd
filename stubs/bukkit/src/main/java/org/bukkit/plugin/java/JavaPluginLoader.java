// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.zip.ZipEntry;

import org.bukkit.Server;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

import com.google.common.base.Charsets;

public final class JavaPluginLoader implements PluginLoader {
	final Server server;
	private final File pluginsFolder;

	public JavaPluginLoader(Server instance, File pluginsFolder) {
		this.server = instance;
		this.pluginsFolder = pluginsFolder;
	}

	/** plugin.yml of a jar, or of a classes folder. */
	public PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException {
		try {
			if (file.isDirectory()) {
				File yml = new File(file, "plugin.yml");
				if (!yml.isFile()) throw new InvalidDescriptionException("no plugin.yml in " + file);
				return read(new java.io.FileInputStream(yml));
			}
			try (JarFile jar = new JarFile(file)) {
				ZipEntry entry = jar.getEntry("plugin.yml");
				if (entry == null) throw new InvalidDescriptionException("no plugin.yml in " + file);
				return read(jar.getInputStream(entry));
			}
		} catch (IOException e) {
			throw new InvalidDescriptionException(e, "plugin.yml of " + file + " unreadable");
		}
	}

	private static PluginDescriptionFile read(InputStream in) throws IOException, InvalidDescriptionException {
		try (InputStreamReader reader = new InputStreamReader(in, Charsets.UTF_8)) {
			return new PluginDescriptionFile(reader);
		}
	}

	/** Loads a plug-in jar in a class loader of its own that also sees its (soft)dependencies. */
	public Plugin loadPlugin(File file) throws InvalidPluginException {
		try {
			PluginDescriptionFile description = getPluginDescription(file);
			List<ClassLoader> dependencies = new ArrayList<ClassLoader>();
			List<String> names = new ArrayList<String>(description.getDepend());
			names.addAll(description.getSoftDepend());
			// A missing hard dependency gives InvalidPluginException here; Bukkit throws the
			// unchecked UnknownDependencyException.
			for (String name : names) {
				Plugin dependency = server.getPluginManager().getPlugin(name);
				if (dependency != null) dependencies.add(dependency.getClass().getClassLoader());
				else if (description.getDepend().contains(name)) throw new InvalidPluginException(description.getName() + " needs " + name);
			}
			PluginClassLoader loader = new PluginClassLoader(getClass().getClassLoader(), file.toURI().toURL(), dependencies);
			return create(Class.forName(description.getMain(), true, loader), description, file);
		} catch (InvalidDescriptionException | MalformedURLException | ClassNotFoundException e) {
			throw new InvalidPluginException(e);
		}
	}

	/** Loads a plug-in whose main class is already on the class path, with the plugin.yml beside that class. */
	public Plugin loadPlugin(Class<?> mainClass) throws InvalidPluginException {
		try {
			// Bukkit's loader has no such method; plugin.yml is read from the root of the class's
			// folder or jar.
			File file = new File(mainClass.getProtectionDomain().getCodeSource().getLocation().toURI());
			return create(mainClass, getPluginDescription(file), file);
		} catch (InvalidDescriptionException | URISyntaxException e) {
			throw new InvalidPluginException(e);
		}
	}

	private Plugin create(Class<?> mainClass, PluginDescriptionFile description, File file) throws InvalidPluginException {
		JavaPlugin.PENDING.set(new Object[] {this, description, new File(pluginsFolder, description.getName()), file});
		try {
			return mainClass.asSubclass(JavaPlugin.class).newInstance();
		} catch (Throwable e) {
			throw new InvalidPluginException(e);
		} finally {
			JavaPlugin.PENDING.remove();
		}
	}

	@Override
	public void enablePlugin(Plugin plugin) {
		// No PluginEnableEvent is fired, and a non-JavaPlugin only fails in the cast and is
		// logged, where Bukkit throws IllegalArgumentException.
		if (plugin.isEnabled()) return;
		plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (Throwable ex) {
			server.getLogger().log(Level.SEVERE, plugin.getDescription().getFullName() + " failed to start", ex);
		}
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		// No PluginDisableEvent is fired here; Bukkit fires it before onDisable.
		if (!plugin.isEnabled()) return;
		plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
		try {
			((JavaPlugin) plugin).setEnabled(false);
		} catch (Throwable ex) {
			server.getLogger().log(Level.SEVERE, plugin.getDescription().getFullName() + " failed to stop", ex);
		}
		// In Bukkit the plugin manager, not the loader, cancels tasks and unregisters services and
		// listeners.
		server.getScheduler().cancelTasks(plugin);
		server.getServicesManager().unregisterAll(plugin);
		HandlerList.unregisterAll(plugin);
	}
}
