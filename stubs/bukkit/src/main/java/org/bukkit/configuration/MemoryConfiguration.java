// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.MemoryConfiguration.
package org.bukkit.configuration;

import java.util.Map;

public class MemoryConfiguration extends MemorySection implements Configuration {

	protected Configuration defaults;
	protected MemoryConfigurationOptions options;

	public MemoryConfiguration() {
	}

	public MemoryConfiguration(Configuration defaults) {
		this.defaults = defaults;
	}

	@Override
	public void addDefault(String path, Object value) {
		if (path == null) {
			throw new IllegalArgumentException("Path may not be null");
		}
		if (defaults == null) {
			defaults = new MemoryConfiguration();
		}
		defaults.set(path, value);
	}

	public void addDefaults(Map<String, Object> defaults) {
		if (defaults == null) {
			throw new IllegalArgumentException("Defaults may not be null");
		}
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			addDefault(entry.getKey(), entry.getValue());
		}
	}

	public void addDefaults(Configuration defaults) {
		if (defaults == null) {
			throw new IllegalArgumentException("Defaults may not be null");
		}
		// Sections are rebuilt key by key instead of being shared with the other configuration.
		for (Map.Entry<String, Object> entry : defaults.getValues(true).entrySet()) {
			if (!(entry.getValue() instanceof ConfigurationSection)) {
				addDefault(entry.getKey(), entry.getValue());
			} else if (getDefaults() == null || !getDefaults().isConfigurationSection(entry.getKey())) {
				if (this.defaults == null) {
					this.defaults = new MemoryConfiguration();
				}
				this.defaults.createSection(entry.getKey());
			}
		}
	}

	public void setDefaults(Configuration defaults) {
		if (defaults == null) {
			throw new IllegalArgumentException("Defaults may not be null");
		}
		this.defaults = defaults;
	}

	public Configuration getDefaults() {
		return defaults;
	}

	@Override
	public ConfigurationSection getParent() {
		return null;
	}

	public MemoryConfigurationOptions options() {
		if (options == null) {
			options = new MemoryConfigurationOptions(this);
		}
		return options;
	}
}
