// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;


public interface ServicesManager {
	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);
	void unregisterAll(Plugin plugin);
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
