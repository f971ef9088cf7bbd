// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
	private String name, main, version;
	/**
	 * Only these fields are read; Bukkit also reads authors, description, load order and more.
	 */
	private List<String> depend = new ArrayList<String>(), softDepend = new ArrayList<String>();
	private Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(Reader reader) throws InvalidDescriptionException {
		Map<?, ?> map;
		try {
			map = (Map<?, ?>) new Yaml().load(reader);
		} catch (RuntimeException e) {
			throw new InvalidDescriptionException(e, "plugin.yml is no YAML map");
		}
		if (map == null || map.get("name") == null || map.get("main") == null || map.get("version") == null) {
			throw new InvalidDescriptionException("plugin.yml lacks its name, main or version");
		}
		// No character check on the name; Bukkit rejects names outside letters, digits, space,
		// underscore, dot and hyphen.
		name = map.get("name").toString().replace(' ', '_');
		main = map.get("main").toString();
		version = map.get("version").toString();
		list(map.get("depend"), depend);
		list(map.get("softdepend"), softDepend);
		if (map.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("commands")).entrySet()) {
				commands.put(e.getKey().toString(), e.getValue() instanceof Map ? (Map<String, Object>) e.getValue() : new LinkedHashMap<String, Object>());
			}
		}
	}

	private static void list(Object value, List<String> into) {
		if (value instanceof List) {
			for (Object o : (List<?>) value) into.add(o.toString());
		} else if (value != null) {
			into.add(value.toString());
		}
	}

	public String getName() { return name; }
	public String getVersion() { return version; }
	public String getMain() { return main; }
	public List<String> getDepend() { return depend; }
	public List<String> getSoftDepend() { return softDepend; }
	public Map<String, Map<String, Object>> getCommands() { return commands; }
	public String getFullName() { return name + " v" + version; }
}
