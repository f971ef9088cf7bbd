// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.file.YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = new Yaml(options).dump(values());
		return text.equals("{}\n") ? "" : text;
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object input;
		try {
			input = new Yaml(new SafeConstructor()).load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		map.clear();
		// A top level that is not a map, such as a list or a scalar, leaves the configuration
		// empty here, whereas Bukkit throws InvalidConfigurationException.
		if (input instanceof Map) {
			map.putAll(withStringKeys((Map<?, ?>) input));
		}
	}

	/** YAML keys such as 1 or true are read as numbers and booleans; paths name them as text. */
	private static Map<String, Object> withStringKeys(Map<?, ?> input) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : input.entrySet()) {
			Object value = entry.getValue();
			result.put(String.valueOf(entry.getKey()), value instanceof Map ? withStringKeys((Map<?, ?>) value) : value);
		}
		return result;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists()) {
				config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			}
		} catch (IOException | InvalidConfigurationException e) {
			Logger.getAnonymousLogger().log(Level.SEVERE, "Could not read " + file + ", its values are left out", e);
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		StringBuilder text = new StringBuilder();
		try (BufferedReader lines = new BufferedReader(reader)) {
			for (String line = lines.readLine(); line != null; line = lines.readLine()) {
				text.append(line).append('\n');
			}
			config.loadFromString(text.toString());
		} catch (IOException | InvalidConfigurationException e) {
			Logger.getAnonymousLogger().log(Level.SEVERE, "Could not read a bundled file, its values are left out", e);
		}
		return config;
	}
}
