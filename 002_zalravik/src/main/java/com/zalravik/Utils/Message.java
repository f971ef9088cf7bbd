package com.zalravik.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Turns a configured text into what players see: '&' colour codes and %player%.
 */
public class Message {

	public static String replace(Player p, String text) {
		// text must not be null. Every %player% is replaced before the '&' codes are translated.
		return ChatColor.translateAlternateColorCodes('&', text.replace("%player%", p.getName()));
	}

	public static List<String> replaceList(Player p, List<String> list) {
		// This builds a new list and leaves the input untouched. An empty list gives an empty
		// list.
		List<String> lines = new ArrayList<String>();
		for (String x : list) {
			lines.add(replace(p, x));
		}
		return lines;
	}
}
