// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.file.FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;

/** A file's values; a value it lacks is read from the defaults, which a save writes too when they are copied. */
public abstract class FileConfiguration extends MemorySection implements Configuration {

	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private FileConfiguration defaults;

	public FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public void setDefaults(Configuration defaults) {
		// Defaults that are not a FileConfiguration fail this cast, and null is accepted, whereas
		// Bukkit takes any Configuration and throws for null.
		this.defaults = (FileConfiguration) defaults;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** What a save writes. */
	protected Map<String, Object> values() {
		return defaults != null && options.copyDefaults() ? merge(defaults.map, map) : map;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> result = new LinkedHashMap<String, Object>(under);
		for (Map.Entry<String, Object> entry : over.entrySet()) {
			Object below = result.get(entry.getKey());
			result.put(entry.getKey(), below instanceof Map && entry.getValue() instanceof Map
					? merge((Map<String, Object>) below, (Map<String, Object>) entry.getValue()) : entry.getValue());
		}
		return result;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents) throws InvalidConfigurationException;
}
