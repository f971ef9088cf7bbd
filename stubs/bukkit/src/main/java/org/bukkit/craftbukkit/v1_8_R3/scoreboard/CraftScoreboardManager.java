// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftScoreboardManager implements ScoreboardManager {
	@Override public Scoreboard getNewScoreboard() { return new CraftScoreboard(); }

	public static class CraftScoreboard implements Scoreboard {
		private final Map<String, CraftObjective> objectives = new LinkedHashMap<String, CraftObjective>();

		@Override
		public Objective registerNewObjective(String name, String criteria) {
			CraftObjective objective = new CraftObjective(this, name);
			// A second objective with the same name replaces the first here; the server throws
			// IllegalArgumentException.
			objectives.put(name, objective);
			return objective;
		}

		/** The sidebar as the player sees it: the title, then the lines by score, highest first. */
		public List<String> sidebar() {
			List<String> lines = new ArrayList<String>();
			CraftObjective o = null;
			for (CraftObjective each : objectives.values()) if (each.slot == DisplaySlot.SIDEBAR) o = each;
			if (o == null) return lines;
			lines.add(o.displayName);
			List<Map.Entry<String, Integer>> scores = new ArrayList<Map.Entry<String, Integer>>(o.scores.entrySet());
			Collections.sort(scores, new Comparator<Map.Entry<String, Integer>>() {
				@Override
				public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
					return b.getValue().compareTo(a.getValue());
				}
			});
			for (Map.Entry<String, Integer> e : scores) lines.add(e.getKey() + " (" + e.getValue() + ")");
			return lines;
		}
	}

	static class CraftObjective implements Objective {
		private final CraftScoreboard board;
		private String displayName;
		private DisplaySlot slot;
		final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

		CraftObjective(CraftScoreboard board, String name) {
			this.board = board;
			this.displayName = name;
		}

		@Override
		public void setDisplayName(String displayName) {
			// Any length is kept here; the server rejects names longer than 32 characters.
			this.displayName = displayName;
		}

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			for (CraftObjective o : board.objectives.values()) if (o.slot == slot) o.slot = null;
			this.slot = slot;
		}

		@Override
		public Score getScore(final String entry) {
			return new Score() {
				@Override public void setScore(int score) { scores.put(entry, score); }
			};
		}
	}
}
