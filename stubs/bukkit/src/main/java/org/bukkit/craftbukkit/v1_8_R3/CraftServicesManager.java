// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;

public class CraftServicesManager implements ServicesManager {
	private final List<RegisteredServiceProvider<?>> providers = new ArrayList<RegisteredServiceProvider<?>>();

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		// Priority is ignored and registrations keep their order, so getRegistration gives the
		// first one registered; CraftBukkit gives the one with the highest priority.
		providers.add(new RegisteredServiceProvider<T>(service, provider, plugin));
	}

	@Override
	public void unregisterAll(Plugin plugin) {
		for (int i = providers.size() - 1; i >= 0; i--) if (providers.get(i).getPlugin().equals(plugin)) providers.remove(i);
	}

	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Collection<RegisteredServiceProvider<T>> all = getRegistrations(service);
		return all.isEmpty() ? null : all.iterator().next();
	}

	@SuppressWarnings("unchecked")
	private <T> Collection<RegisteredServiceProvider<T>> getRegistrations(Class<T> service) {
		List<RegisteredServiceProvider<T>> list = new ArrayList<RegisteredServiceProvider<T>>();
		for (RegisteredServiceProvider<?> p : providers) if (p.getService() == service) list.add((RegisteredServiceProvider<T>) p);
		return list;
	}
}
