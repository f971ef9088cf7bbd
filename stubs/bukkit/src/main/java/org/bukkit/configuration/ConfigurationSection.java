// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.ConfigurationSection.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ConfigurationSection {

	public Set<String> getKeys(boolean deep);

	public Map<String, Object> getValues(boolean deep);

	public boolean contains(String path);

	public boolean isSet(String path);

	public String getCurrentPath();

	public String getName();

	public Configuration getRoot();

	public ConfigurationSection getParent();

	public Object get(String path);

	public Object get(String path, Object def);

	public void set(String path, Object value);

	public ConfigurationSection createSection(String path);

	public String getString(String path);

	public String getString(String path, String def);

	public boolean isString(String path);

	public int getInt(String path);

	public int getInt(String path, int def);

	public boolean getBoolean(String path);

	public boolean getBoolean(String path, boolean def);

	public double getDouble(String path);

	public double getDouble(String path, double def);

	public boolean isDouble(String path);

	public List<?> getList(String path);

	public List<?> getList(String path, List<?> def);

	public boolean isList(String path);

	public List<String> getStringList(String path);

	public ConfigurationSection getConfigurationSection(String path);

	public boolean isConfigurationSection(String path);

	public ConfigurationSection getDefaultSection();
}
