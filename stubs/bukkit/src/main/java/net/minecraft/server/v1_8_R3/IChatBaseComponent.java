// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
	/** The plain text, without formatting. */
	String c();

	public static class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			// Unlike the server, this flattens the JSON to plain text, keeping only text and
			// extra.
			return new ChatComponentText(text(new JsonParser().parse(json)));
		}

		private static String text(JsonElement e) {
			if (e == null || e.isJsonNull()) return "";
			if (e.isJsonPrimitive()) return e.getAsString();
			StringBuilder b = new StringBuilder();
			if (e.isJsonArray()) {
				for (JsonElement part : (JsonArray) e) b.append(text(part));
				return b.toString();
			}
			JsonObject o = e.getAsJsonObject();
			b.append(text(o.get("text")));
			if (o.has("extra")) b.append(text(o.get("extra")));
			return b.toString();
		}
	}
}
