// Stand-in for the Minecraft server (v1_8_R2).
package net.minecraft.server.v1_8_R2;

public interface IChatBaseComponent {
	public static class ChatSerializer {
		/**
		 * This stub gives null; the server parses the JSON into a component.
		 */
		public static IChatBaseComponent a(String json) {
			return null;
		}
	}
}
