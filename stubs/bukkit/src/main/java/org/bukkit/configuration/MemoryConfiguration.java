// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.MemoryConfiguration.
package org.bukkit.configuration;

public class MemoryConfiguration extends MemorySection implements Configuration {

	protected Configuration defaults;
	protected MemoryConfigurationOptions options;

	public MemoryConfiguration() {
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
