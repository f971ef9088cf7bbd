// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.Configuration.
package org.bukkit.configuration;

import java.util.Map;

public interface Configuration extends ConfigurationSection {

	public void addDefault(String path, Object value);

	public void addDefaults(Map<String, Object> defaults);

	public void addDefaults(Configuration defaults);

	public void setDefaults(Configuration defaults);

	public Configuration getDefaults();

	public ConfigurationOptions options();
}
