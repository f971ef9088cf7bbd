// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.MemorySection.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final Configuration root;
	private final ConfigurationSection parent;
	private final String path;
	private final String fullPath;

	protected MemorySection() {
		if (!(this instanceof Configuration)) {
			throw new IllegalStateException("Cannot construct a root MemorySection when not a Configuration");
		}
		this.path = "";
		this.fullPath = "";
		this.parent = null;
		this.root = (Configuration) this;
	}

	protected MemorySection(ConfigurationSection parent, String path) {
		if (parent == null || path == null) {
			throw new IllegalArgumentException("Parent and path may not be null");
		}
		this.path = path;
		this.parent = parent;
		this.root = parent.getRoot();
		if (root == null) {
			throw new IllegalStateException("Path cannot be orphaned");
		}
		this.fullPath = createPath(parent, path);
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> result = new LinkedHashSet<String>();
		ConfigurationSection defaults = copiedDefaults();
		if (defaults != null) {
			result.addAll(defaults.getKeys(deep));
		}
		mapChildren(result, null, this, deep);
		return result;
	}

	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		ConfigurationSection defaults = copiedDefaults();
		if (defaults != null) {
			result.putAll(defaults.getValues(deep));
		}
		mapChildren(null, result, this, deep);
		return result;
	}

	private ConfigurationSection copiedDefaults() {
		Configuration root = getRoot();
		return root != null && root.options().copyDefaults() ? getDefaultSection() : null;
	}

	private void mapChildren(Set<String> keys, Map<String, Object> values, ConfigurationSection section, boolean deep) {
		if (section instanceof MemorySection) {
			for (Map.Entry<String, Object> entry : ((MemorySection) section).map.entrySet()) {
				String childPath = createPath(section, entry.getKey(), this);
				if (keys != null) {
					keys.add(childPath);
				} else {
					values.put(childPath, entry.getValue());
				}
				if (deep && entry.getValue() instanceof ConfigurationSection) {
					mapChildren(keys, values, (ConfigurationSection) entry.getValue(), deep);
				}
			}
		} else {
			for (Map.Entry<String, Object> entry : section.getValues(deep).entrySet()) {
				String childPath = createPath(section, entry.getKey(), this);
				if (keys != null) {
					keys.add(childPath);
				} else {
					values.put(childPath, entry.getValue());
				}
			}
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean isSet(String path) {
		Configuration root = getRoot();
		if (root == null) {
			return false;
		}
		if (root.options().copyDefaults()) {
			return contains(path);
		}
		return get(path, null) != null;
	}

	public String getCurrentPath() {
		return fullPath;
	}

	public String getName() {
		return path;
	}

	public Configuration getRoot() {
		return root;
	}

	public ConfigurationSection getParent() {
		return parent;
	}

	public ConfigurationSection getDefaultSection() {
		Configuration root = getRoot();
		Configuration defaults = root == null ? null : root.getDefaults();
		if (defaults != null && defaults.isConfigurationSection(getCurrentPath())) {
			return defaults.getConfigurationSection(getCurrentPath());
		}
		return null;
	}

	public void set(String path, Object value) {
		int end = path.lastIndexOf(separator());
		if (end >= 0) {
			parentFor(path.substring(0, end), true).set(path.substring(end + 1), value);
		} else if (value == null) {
			map.remove(path);
		} else {
			map.put(path, value);
		}
	}

	public Object get(String path) {
		return get(path, getDefault(path));
	}

	public Object get(String path, Object def) {
		if (path == null) {
			throw new IllegalArgumentException("Path cannot be null");
		}
		if (path.length() == 0) {
			return this;
		}
		int end = path.lastIndexOf(separator());
		if (end >= 0) {
			ConfigurationSection section = parentFor(path.substring(0, end), false);
			return section == null ? def : section.get(path.substring(end + 1), def);
		}
		Object result = map.get(path);
		return result == null ? def : result;
	}

	/** The section holding the dotted path's parent nodes; created on the way when create is set. */
	private ConfigurationSection parentFor(String nodes, boolean create) {
		ConfigurationSection section = this;
		for (String node : nodes.split(java.util.regex.Pattern.quote(String.valueOf(separator())), -1)) {
			ConfigurationSection next = section.getConfigurationSection(node);
			if (next == null) {
				if (!create) {
					return null;
				}
				next = section.createSection(node);
			}
			section = next;
		}
		return section;
	}

	private char separator() {
		Configuration root = getRoot();
		if (root == null) {
			throw new IllegalStateException("Cannot use section without a root");
		}
		return root.options().pathSeparator();
	}

	public ConfigurationSection createSection(String path) {
		int end = path.lastIndexOf(separator());
		if (end >= 0) {
			return parentFor(path.substring(0, end), true).createSection(path.substring(end + 1));
		}
		ConfigurationSection result = new MemorySection(this, path);
		map.put(path, result);
		return result;
	}

	public String getString(String path) {
		Object def = getDefault(path);
		return getString(path, def != null ? def.toString() : null);
	}

	public String getString(String path, String def) {
		Object val = get(path, def);
		return val != null ? val.toString() : def;
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	public int getInt(String path) {
		Object def = getDefault(path);
		return getInt(path, def instanceof Number ? ((Number) def).intValue() : 0);
	}

	public int getInt(String path, int def) {
		Object val = get(path, def);
		return val instanceof Number ? ((Number) val).intValue() : def;
	}

	public boolean getBoolean(String path) {
		Object def = getDefault(path);
		return getBoolean(path, def instanceof Boolean ? (Boolean) def : false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object val = get(path, def);
		return val instanceof Boolean ? (Boolean) val : def;
	}

	public double getDouble(String path) {
		Object def = getDefault(path);
		return getDouble(path, def instanceof Number ? ((Number) def).doubleValue() : 0);
	}

	public double getDouble(String path, double def) {
		Object val = get(path, def);
		return val instanceof Number ? ((Number) val).doubleValue() : def;
	}

	public boolean isDouble(String path) {
		return get(path) instanceof Double;
	}

	public List<?> getList(String path) {
		Object def = getDefault(path);
		return getList(path, def instanceof List ? (List<?>) def : null);
	}

	public List<?> getList(String path, List<?> def) {
		Object val = get(path, def);
		return val instanceof List ? (List<?>) val : def;
	}

	public boolean isList(String path) {
		return get(path) instanceof List;
	}

	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<String>();
		List<?> list = getList(path);
		if (list != null) {
			for (Object item : list) {
				if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character) {
					result.add(String.valueOf(item));
				}
			}
		}
		return result;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object val = get(path, null);
		if (val != null) {
			return val instanceof ConfigurationSection ? (ConfigurationSection) val : null;
		}
		// A section only the defaults hold is created here, so that values set in it are kept.
		val = get(path, getDefault(path));
		return val instanceof ConfigurationSection ? createSection(path) : null;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection;
	}

	protected Object getDefault(String path) {
		Configuration root = getRoot();
		Configuration defaults = root == null ? null : root.getDefaults();
		return defaults == null ? null : defaults.get(createPath(this, path));
	}

	public static String createPath(ConfigurationSection section, String key) {
		return createPath(section, key, section == null ? null : section.getRoot());
	}

	public static String createPath(ConfigurationSection section, String key, ConfigurationSection relativeTo) {
		Configuration root = section.getRoot();
		if (root == null) {
			throw new IllegalStateException("Cannot create path without a root");
		}
		char separator = root.options().pathSeparator();
		StringBuilder builder = new StringBuilder();
		for (ConfigurationSection parent = section; parent != null && parent != relativeTo; parent = parent.getParent()) {
			if (builder.length() > 0) {
				builder.insert(0, separator);
			}
			builder.insert(0, parent.getName());
		}
		if (key != null && key.length() > 0) {
			if (builder.length() > 0) {
				builder.append(separator);
			}
			builder.append(key);
		}
		return builder.toString();
	}

	@Override
	public String toString() {
		Configuration root = getRoot();
		return getClass().getSimpleName() + "[path='" + getCurrentPath() + "', root='" + (root == null ? null : root.getClass().getSimpleName()) + "']";
	}
}
