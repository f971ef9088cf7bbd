// Stand-in for PlaceholderAPI's PlaceholderExpansion: a provider of %identifier_...% placeholders.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

	public abstract String getIdentifier();

	public abstract String getAuthor();

	public abstract String getVersion();

	/** The value for %identifier_params%, or null to leave the placeholder as it is. */
	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}

	/** False when the PlaceholderAPI plug-in is not enabled; a later expansion replaces one with the same identifier. */
	public boolean register() {
		PlaceholderAPIPlugin plugin = PlaceholderAPIPlugin.getInstance();
		if (plugin == null) {
			return false;
		}
		plugin.getExpansions().put(getIdentifier().toLowerCase(), this);
		return true;
	}
}
