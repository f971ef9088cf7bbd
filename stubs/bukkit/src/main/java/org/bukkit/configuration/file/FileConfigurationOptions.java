// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.file.FileConfigurationOptions.
package org.bukkit.configuration.file;

/**
 * Holds only copyDefaults, unlike Bukkit's options.
 */
public class FileConfigurationOptions {

	private boolean copyDefaults;

	FileConfigurationOptions() {
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}
}
