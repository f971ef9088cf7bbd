package com.zalravik.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

	/**
	 * Characters in one chat line: the chat is 320 pixels wide and most characters take 6.
	 */
	private static final int CHAT_WIDTH = 53;

	/**
	 * A line of that many dashes, e.g. 3 gives "---".
	 */
	public static String setLine(int length) {
		StringBuilder line = new StringBuilder();
		// Zero or a negative length gives an empty string.
		for (int x = 0; x < length; x++) {
			line.append('-');
		}
		return line.toString();
	}

	/**
	 * Puts spaces before the message so it sits in the middle of that many characters. Colour
	 * codes ("&a" or "§a") take no room, so they are not counted; a longer message is returned
	 * as it is.
	 */
	public static String messageAlignment(String message, int width) {
		// e.g. "&aHello" counts 5.
		int length = message.replaceAll("(?i)[&\u00A7][0-9a-fk-or]", "").length();
		StringBuilder line = new StringBuilder();
		// Rounds down; e.g. width 53 and length 5 give 24 spaces, and a longer message gives none.
		for (int x = 0; x < (width - length) / 2; x++) {
			line.append(' ');
		}
		return line.append(message).toString();
	}

	public static String messageAlignment(String message) {
		return messageAlignment(message, CHAT_WIDTH);
	}

	/**
	 * A list's items, or a single value, as strings; nothing (a missing path) gives an empty list.
	 */
	public static List<String> objectToStringList(Object object) {
		List<String> list = new ArrayList<>();
		if (object instanceof List) {
			for (Object x : (List<?>) object) {
				// Each item goes through String.valueOf, so a null item becomes "null".
				list.add(String.valueOf(x));
			}
		} else if (object != null) {
			list.add(String.valueOf(object));
		}
		return list;
	}

}
