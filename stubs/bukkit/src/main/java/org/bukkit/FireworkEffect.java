// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final String text;

	FireworkEffect(String text) {
		this.text = text;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** How the burst looks: type, colours, trail, flicker. */
	@Override
	public String toString() {
		return text;
	}

	public static final class Builder {
		private boolean flicker, trail;
		private final List<Color> colors = new ArrayList<Color>();
		private Type type = Type.BALL;

		Builder() {
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder flicker(boolean flicker) { this.flicker = flicker; return this; }
		public Builder trail(boolean trail) { this.trail = trail; return this; }

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public FireworkEffect build() {
			// Bukkit's build throws IllegalStateException when no colour was added; this one
			// builds with an empty list.
			return new FireworkEffect(type + " " + colors + (trail ? " trail" : "") + (flicker ? " flicker" : ""));
		}
	}
}
