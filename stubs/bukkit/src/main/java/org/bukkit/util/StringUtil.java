// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.util;

import java.util.Collection;

public class StringUtil {
	/**
	 * Nothing is checked for null here, whereas Bukkit throws IllegalArgumentException for null
	 * arguments.
	 */
	public static <T extends Collection<? super String>> T copyPartialMatches(String token, Iterable<String> originals, T collection) {
		for (String s : originals) {
			if (startsWithIgnoreCase(s, token)) collection.add(s);
		}
		return collection;
	}

	public static boolean startsWithIgnoreCase(String string, String prefix) {
		return string.length() >= prefix.length() && string.regionMatches(true, 0, prefix, 0, prefix.length());
	}
}
