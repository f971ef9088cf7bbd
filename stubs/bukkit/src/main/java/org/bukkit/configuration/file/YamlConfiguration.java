// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.file.YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

	protected static final String COMMENT_PREFIX = "# ";
	protected static final String BLANK_CONFIG = "{}\n";

	@Override
	public String saveToString() {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setIndent(options().indent());
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(dumperOptions), dumperOptions);
		String dump = yaml.dump(plain(this));
		if (dump.equals(BLANK_CONFIG)) {
			dump = "";
		}
		return buildHeader() + dump;
	}

	/** Sections become maps of their values (defaults merged in when copied), lists and maps are walked. */
	private static Object plain(Object value) {
		if (value instanceof ConfigurationSection) {
			value = ((ConfigurationSection) value).getValues(false);
		}
		if (value instanceof Map) {
			Map<Object, Object> result = new LinkedHashMap<Object, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				result.put(entry.getKey(), plain(entry.getValue()));
			}
			return result;
		}
		if (value instanceof List) {
			List<Object> result = new ArrayList<Object>();
			for (Object item : (List<?>) value) {
				result.add(plain(item));
			}
			return result;
		}
		return value;
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		if (contents == null) {
			throw new IllegalArgumentException("Contents cannot be null");
		}
		Object input;
		try {
			input = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
		} catch (YAMLException ex) {
			throw new InvalidConfigurationException(ex);
		}
		if (input != null && !(input instanceof Map)) {
			throw new InvalidConfigurationException("Top level is not a Map.");
		}
		String header = parseHeader(contents);
		if (header.length() > 0) {
			options().header(header);
		}
		if (input != null) {
			convertMapsToSections((Map<?, ?>) input, this);
		}
	}

	protected void convertMapsToSections(Map<?, ?> input, ConfigurationSection section) {
		for (Map.Entry<?, ?> entry : input.entrySet()) {
			String key = entry.getKey().toString();
			if (entry.getValue() instanceof Map) {
				convertMapsToSections((Map<?, ?>) entry.getValue(), section.createSection(key));
			} else {
				section.set(key, entry.getValue());
			}
		}
	}

	/** The comment lines at the top of the text, without their "# "; blank lines after them are kept. */
	protected String parseHeader(String input) {
		List<String> lines = new ArrayList<String>();
		for (String line : input.split("\r?\n")) {
			if (line.startsWith("#")) {
				lines.add(line.startsWith(COMMENT_PREFIX) ? line.substring(COMMENT_PREFIX.length()) : line.substring(1));
			} else if (line.trim().length() > 0) {
				break;
			} else if (!lines.isEmpty()) {
				lines.add("");
			}
		}
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < lines.size(); i++) {
			result.append(i > 0 ? "\n" : "").append(lines.get(i));
		}
		return result.toString();
	}

	@Override
	protected String buildHeader() {
		String header = options().header();
		if (options().copyHeader()) {
			Configuration defaults = getDefaults();
			if (defaults instanceof FileConfiguration) {
				String defaultsHeader = ((FileConfiguration) defaults).buildHeader();
				if (defaultsHeader != null && defaultsHeader.length() > 0) {
					return defaultsHeader;
				}
			}
		}
		if (header == null || header.length() == 0) {
			return "";
		}
		String[] lines = header.split("\r?\n", -1);
		int last = lines.length;
		while (last > 0 && lines[last - 1].length() == 0) {
			last--;
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < lines.length; i++) {
			if (i < last) {
				builder.append(lines[i].length() == 0 ? "#" : COMMENT_PREFIX + lines[i]);
			}
			builder.append('\n');
		}
		return builder.toString();
	}

	@Override
	public YamlConfigurationOptions options() {
		if (options == null) {
			options = new YamlConfigurationOptions(this);
		}
		return (YamlConfigurationOptions) options;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		if (file == null) {
			throw new IllegalArgumentException("File cannot be null");
		}
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException ex) {
		} catch (IOException ex) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, ex);
		} catch (InvalidConfigurationException ex) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, ex);
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		if (reader == null) {
			throw new IllegalArgumentException("Stream cannot be null");
		}
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(reader);
		} catch (IOException ex) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load configuration from stream", ex);
		} catch (InvalidConfigurationException ex) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load configuration from stream", ex);
		}
		return config;
	}
}
