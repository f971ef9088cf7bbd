// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin.java;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

/** One per plug-in jar; it also sees the classes of the plug-ins it (soft)depends on. */
final class PluginClassLoader extends URLClassLoader {
	private final List<ClassLoader> dependencies;

	PluginClassLoader(ClassLoader parent, URL jar, List<ClassLoader> dependencies) {
		super(new URL[] {jar}, parent);
		this.dependencies = dependencies;
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		try {
			return super.findClass(name);
		} catch (ClassNotFoundException e) {
			// Bukkit searches the classes of every loaded plug-in; this stub searches only the
			// (soft)dependencies.
			for (ClassLoader dependency : dependencies) {
				try {
					return dependency.loadClass(name);
				} catch (ClassNotFoundException ignored) {
				}
			}
			throw e;
		}
	}
}
