// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.file.YamlConfigurationOptions.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions extends FileConfigurationOptions {

	private int indent = 2;

	protected YamlConfigurationOptions(YamlConfiguration configuration) {
		super(configuration);
	}

	public int indent() {
		return indent;
	}
}
