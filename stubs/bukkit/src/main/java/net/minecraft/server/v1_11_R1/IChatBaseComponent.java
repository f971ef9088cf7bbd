// Stand-in for the Minecraft server (v1_11_R1).
package net.minecraft.server.v1_11_R1;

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
