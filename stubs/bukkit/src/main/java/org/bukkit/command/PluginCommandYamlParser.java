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
			if (values != null) {
				Object aliases = values.get("aliases");
				List<String> list = new ArrayList<String>();
				if (aliases instanceof List) {
					for (Object o : (List<?>) aliases) list.add(o.toString());
				} else if (aliases != null) {
					list.add(aliases.toString());
				}
				command.setAliases(list);
				if (values.get("usage") != null) command.setUsage(values.get("usage").toString());
				if (values.get("permission") != null) command.setPermission(values.get("permission").toString());
				if (values.get("permission-message") != null) command.setPermissionMessage(values.get("permission-message").toString());
			}
			commands.add(command);
		}
		return commands;
	}
}
