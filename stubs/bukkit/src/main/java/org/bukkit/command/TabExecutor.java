// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
