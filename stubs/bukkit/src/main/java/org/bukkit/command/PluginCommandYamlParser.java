// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {
	public static List<Command> parse(Plugin plugin) {
		List<Command> commands = new ArrayList<Command>();
		Map<String, Map<String, Object>> map = plugin.getDescription().getCommands();
		if (map == null) return commands;
		for (Map.Entry<String, Map<String, Object>> entry : map.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			Map<String, Object> values = entry.getValue();
			// Only usage is read; Bukkit also reads description, aliases and permission.
			if (values != null && values.get("usage") != null) command.setUsage(values.get("usage").toString());
			commands.add(command);
		}
		return commands;
	}
}
