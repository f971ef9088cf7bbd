// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.command.Command;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;

public class CraftPluginManager implements PluginManager {
	private final CraftServer server;
	final List<Plugin> plugins = new ArrayList<Plugin>();

	CraftPluginManager(CraftServer server) {
		this.server = server;
	}

	@Override
	public Plugin getPlugin(String name) {
		for (Plugin p : plugins) if (p.getName().equals(name.replace(' ', '_'))) return p;
		return null;
	}

	@Override
	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	@Override
	public boolean isPluginEnabled(String name) {
		return isPluginEnabled(getPlugin(name));
	}

	public boolean isPluginEnabled(Plugin plugin) {
		return plugin != null && plugins.contains(plugin) && plugin.isEnabled();
	}

	@Override
	public void callEvent(Event event) {
		for (RegisteredListener registration : event.getHandlers().getRegisteredListeners()) {
			if (!registration.getPlugin().isEnabled()) continue;
			try {
				registration.callEvent(event);
			} catch (Throwable ex) {
				server.getLogger().log(Level.SEVERE, registration.getPlugin().getName() + " failed on " + event.getEventName(), ex.getCause() == null ? ex : ex.getCause());
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, final Plugin plugin) {
		Set<Method> methods = new HashSet<Method>(Collections.<Method>emptySet());
		Collections.addAll(methods, listener.getClass().getMethods());
		Collections.addAll(methods, listener.getClass().getDeclaredMethods());
		for (final Method method : methods) {
			EventHandler eh = method.getAnnotation(EventHandler.class);
			if (eh == null || method.isBridge() || method.isSynthetic()) continue;
			// A handler whose first parameter is missing or not an Event throws here, where Bukkit
			// logs it and skips that method.
			final Class<? extends Event> eventClass = method.getParameterTypes()[0].asSubclass(Event.class);
			method.setAccessible(true);
			EventExecutor executor = new EventExecutor() {
				@Override
				public void execute(Listener listener, Event event) throws EventException {
					if (!eventClass.isAssignableFrom(event.getClass())) return;
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException ex) {
						throw new EventException(ex.getCause());
					} catch (Throwable t) {
						throw new EventException(t);
					}
				}
			};
			handlerList(eventClass).register(new RegisteredListener(listener, executor, eh.priority(), plugin));
		}
	}

	private static HandlerList handlerList(Class<?> eventClass) {
		for (Class<?> c = eventClass; c != null && c != Event.class; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod("getHandlerList");
				m.setAccessible(true);
				return (HandlerList) m.invoke(null);
			} catch (NoSuchMethodException e) {
				continue;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalStateException(eventClass.getName() + " has no getHandlerList");
	}

	@Override
	public void enablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) return;
		for (Command command : PluginCommandYamlParser.parse(plugin)) server.register(plugin.getName(), command);
		plugin.getPluginLoader().enablePlugin(plugin);
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		// Only the loader is called; Bukkit's manager also cancels the plug-in's tasks and
		// unregisters its services and listeners.
		plugin.getPluginLoader().disablePlugin(plugin);
	}

	public void disablePlugins() {
		for (int i = plugins.size() - 1; i >= 0; i--) disablePlugin(plugins.get(i));
	}
}
