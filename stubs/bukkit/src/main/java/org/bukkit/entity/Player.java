// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	boolean isOnline();
	String getDisplayName();
	InetSocketAddress getAddress();
	void kickPlayer(String message);
	void playSound(Location location, Sound sound, float volume, float pitch);
	float getExp();
	void setExp(float exp);
	int getLevel();
	void setLevel(int level);
	int getTotalExperience();
	int getExpToLevel();
	int getFoodLevel();
	float getFlySpeed();
	float getWalkSpeed();
	double getHealthScale();
	void hidePlayer(Player player);
	boolean canSee(Player player);
	void setScoreboard(Scoreboard scoreboard);
	Spigot spigot();

	class Spigot {
		/**
		 * The empty body drops the message; the Spigot API class throws
		 * UnsupportedOperationException here.
		 */
		public void sendMessage(BaseComponent... components) {
		}
	}
}
