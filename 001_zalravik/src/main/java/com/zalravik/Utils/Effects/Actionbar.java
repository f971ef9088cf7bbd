package com.zalravik.Utils.Effects;

import com.zalravik.Main;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The 1.8 API has no action bar, so it is a chat packet at position 2 built through the server
 * internals of the running version.
 */
public class Actionbar {

	public static void sendActionBar(final Player p, final String message, int ticks, JavaPlugin plugin) {
		sendActionBar(p, message);
		// The client fades an action bar out after about two seconds, so it is sent again every
		// second for as long as asked.
		for (int t = 20; t < ticks; t += 20) {
			Bukkit.getScheduler().runTaskLater(plugin, () -> sendActionBar(p, message), t);
		}
	}

	private static void sendActionBar(Player p, String message) {
		try {
			Class<?> component = Title.getNMSClass("IChatBaseComponent");
			Object packet = Title.getNMSClass("PacketPlayOutChat").getConstructor(component, byte.class)
					.newInstance(Title.getComponent(message), (byte) 2);
			Title.sendPacket(p, packet);
		} catch (Exception e) {
			// A failure is only logged, so a server that cannot show it does not stop the caller.
			Main.getDebugLogger().log(Level.WARNING, "The action bar could not be sent to the player.", e);
		}
	}
}
