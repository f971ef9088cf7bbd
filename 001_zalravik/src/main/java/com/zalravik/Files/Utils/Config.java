package com.zalravik.Files.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file that keeps its comment lines. Bukkit drops comments when it loads a file, so each
 * run of comment (and blank) lines is remembered by the key written below it and put back above
 * that key on every save.
 */
public class Config {

	private File file;
	private YamlConfiguration config;
	/**
	 * Comment lines by the path of the key below them. The empty path holds the lines no key
	 * follows, such as the header of a new file; they are written on top.
	 */
	private Map<String, List<String>> comments = new HashMap<>();

	public Config(File file) {
		this.file = file;
		reloadConfig();
	}

	public FileConfiguration get() {
		return config;
	}

	public Object getObj(String path) {
		return config.get(path);
	}

	public String getString(String path) {
		return config.getString(path);
	}

	public int getInt(String path) {
		return config.getInt(path);
	}

	public double getDouble(String path) {
		return config.getDouble(path);
	}

	public boolean getBoolean(String path) {
		return config.getBoolean(path);
	}

	public void set(String path, Object value) {
		config.set(path, value);
	}

	/**
	 * The comment goes above the key as "#" lines, replacing any comment it had.
	 */
	public void set(String path, Object value, String[] comment) {
		config.set(path, value);
		comments.put(path, toComment(comment));
	}

	/**
	 * The blank line after the header keeps it apart from the first key; a null header adds
	 * nothing.
	 */
	void setHeader(String[] header) {
		if (header != null) {
			List<String> lines = toComment(header);
			lines.add("");
			comments.put("", lines);
		}
	}

	/**
	 * A missing file reads as empty. A file that cannot be read stops here with an exception,
	 * so a later save never overwrites what the server owner wrote.
	 */
	public void reloadConfig() {
		config = new YamlConfiguration();
		// Cleared with the YAML, so comments of a key gone from the file are not written back.
		comments.clear();
		if (!file.exists()) {
			return;
		}
		try {
			List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			StringBuilder yaml = new StringBuilder();
			for (String line : lines) {
				// Comment lines are left out, or Bukkit would keep the top ones as its own header
				// and write them a second time.
				if (!line.trim().startsWith("#")) {
					yaml.append(line).append('\n');
				}
			}
			config.loadFromString(yaml.toString());
			// Keys are looked for in the full lines, comments included, so their line numbers
			// match the loop below.
			Map<Integer, String> keys = findKeys(lines);
			List<String> comment = new ArrayList<>();
			for (int i = 0; i < lines.size(); i++) {
				String line = lines.get(i).trim();
				// Blank lines join the comment run, so the spacing above a key is kept too.
				if (line.isEmpty() || line.startsWith("#")) {
					comment.add(line);
				} else {
					// A run above a line that is no key, such as a list item, is dropped.
					if (keys.containsKey(i) && !comment.isEmpty()) {
						comments.put(keys.get(i), comment);
					}
					comment = new ArrayList<>();
				}
			}
			// Lines after the last key have no key below them, so on save they move to the top.
			if (!comment.isEmpty()) {
				comments.put("", comment);
			}
		} catch (IOException | InvalidConfigurationException e) {
			throw new IllegalStateException("Could not load " + file, e);
		}
	}

	public void saveConfig() {
		String yaml = config.saveToString();
		// An empty config saves as empty text, and split would turn that into one blank line.
		List<String> lines = yaml.isEmpty() ? new ArrayList<String>() : Arrays.asList(yaml.split("\n"));
		Map<Integer, String> keys = findKeys(lines);
		StringBuilder text = new StringBuilder();
		if (comments.containsKey("")) {
			for (String comment : comments.get("")) {
				text.append(comment).append('\n');
			}
		}
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			if (keys.containsKey(i) && comments.containsKey(keys.get(i))) {
				// The key's own leading spaces, so a nested key's comment lines up with it.
				String indent = line.substring(0, line.indexOf(line.trim()));
				for (String comment : comments.get(keys.get(i))) {
					// Blank lines stay blank instead of carrying the indent.
					text.append(comment.isEmpty() ? "" : indent + comment).append('\n');
				}
			}
			text.append(line).append('\n');
		}
		try {
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + file, e);
		}
	}

	private static List<String> toComment(String[] comment) {
		List<String> lines = new ArrayList<>();
		for (String line : comment) {
			// trim turns an empty comment line into a bare "#" rather than "# ".
			lines.add(("# " + line).trim());
		}
		return lines;
	}

	/**
	 * The line of each key, by line number. Keys are kept in the order they are written, so
	 * each one is looked for below the one before it.
	 */
	private Map<Integer, String> findKeys(List<String> lines) {
		Map<Integer, String> keys = new HashMap<>();
		int line = 0;
		for (String path : config.getKeys(true)) {
			String key = path.substring(path.lastIndexOf('.') + 1);
			for (int i = line; i < lines.size(); i++) {
				String text = lines.get(i).trim();
				// Only the last part of the path is matched, bare or quoted.
				if (text.startsWith(key + ":") || text.startsWith("'" + key + "':") || text.startsWith("\"" + key + "\":")) {
					keys.put(i, path);
					// Searching on from the next line keeps two keys of the same name apart, e.g.
					// "a.name" and "b.name".
					line = i + 1;
					break;
				}
			}
		}
		return keys;
	}

}
