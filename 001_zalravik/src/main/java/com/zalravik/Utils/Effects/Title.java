package com.zalravik.Utils.Effects;

import com.google.gson.JsonPrimitive;
import com.zalravik.Main;
import com.zalravik.Utils.ServerVersion;

import java.util.logging.Level;

import org.bukkit.entity.Player;

/**
 * The 1.8 API has no title with timings, so the packets are built through the server internals of
 * the running version.
 */
public class Title {

	/**
	 * ticks is how long the title stays between the fades; an empty subtitle is still sent as its
	 * own packet.
	 */
	public static void sendTitles(Player p, int ticks, String title, String subtitle) {
		try {
			Class<?> packet = getNMSClass("PacketPlayOutTitle");
			Class<?> action = getNMSClass("PacketPlayOutTitle$EnumTitleAction");
			Class<?> component = getNMSClass("IChatBaseComponent");
			// The timings go in a packet of their own: half a second fade in and out, shown for the
			// given ticks.
			sendPacket(p, packet.getConstructor(int.class, int.class, int.class).newInstance(10, ticks, 10));
			sendPacket(p, packet.getConstructor(action, component).newInstance(getAction(action, "TITLE"), getComponent(title)));
			sendPacket(p, packet.getConstructor(action, component).newInstance(getAction(action, "SUBTITLE"), getComponent(subtitle)));
		} catch (Exception e) {
			// Only logged, so a server without these classes does not stop the caller.
			Main.getDebugLogger().log(Level.WARNING, "The title could not be sent to the player.", e);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object getAction(Class<?> action, String name) {
		// The action enum lives in the server internals and cannot be named at compile time, so it
		// is found by name.
		return Enum.valueOf((Class<Enum>) action, name);
	}

	static Class<?> getNMSClass(String name) throws ClassNotFoundException {
		// The package carries the server's version, so classes are looked up at run time instead
		// of imported.
		return Class.forName("net.minecraft.server." + ServerVersion.getServerVersion() + "." + name);
	}

	static Object getComponent(String text) throws Exception {
		// Gson escapes the text, so quotes or backslashes in a message keep the JSON valid.
		return getNMSClass("IChatBaseComponent$ChatSerializer").getMethod("a", String.class).invoke(null,
				"{\"text\":" + new JsonPrimitive(text) + "}");
	}

	static void sendPacket(Player p, Object packet) throws Exception {
		// getHandle gives the server's own player, whose playerConnection sends the packet.
		Object handle = p.getClass().getMethod("getHandle").invoke(p);
		Object connection = handle.getClass().getField("playerConnection").get(handle);
		// The parameter type is the Packet interface, so getMethod needs it rather than the
		// packet's own class.
		connection.getClass().getMethod("sendPacket", getNMSClass("Packet")).invoke(connection, packet);
	}
}
