// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.scoreboard;

public interface Scoreboard {
	Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException;
}
