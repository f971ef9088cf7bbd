// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.scoreboard;

public interface Objective {
	void setDisplayName(String displayName) throws IllegalStateException, IllegalArgumentException;
	void setDisplaySlot(DisplaySlot slot) throws IllegalStateException;
	Score getScore(String entry) throws IllegalArgumentException, IllegalStateException;
}
