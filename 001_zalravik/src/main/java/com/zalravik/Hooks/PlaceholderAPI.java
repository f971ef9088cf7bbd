/*
 * Registers the bitcoindeluxe placeholders with PlaceholderAPI and answers them by handing the
 * matching %bitcoin_...% token, with the asking player, to CustomPlaceholder. Only price and
 * balance are answered, and the version reported is the plugin's own.
 */
package com.zalravik.Hooks;

import com.zalravik.Main;
import com.zalravik.Utils.CustomPlaceholder;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PlaceholderAPI extends PlaceholderExpansion {
	Main plugin;

	public PlaceholderAPI(Main main) {
		this.plugin = main;
	}

	@Override
	public String getIdentifier() {
		return "bitcoindeluxe";
	}

	@Override
	public String getAuthor() {
		return "Example Dev";
	}

	@Override
	public String getVersion() {
		return plugin.getDescription().getVersion();
	}

	/**
	 * %bitcoindeluxe_price% and %bitcoindeluxe_balance% give what %bitcoin_price% and
	 * %bitcoin_balance% give in the plugin's own messages.
	 */
	@Override
	public String onPlaceholderRequest(Player p, String identifier) {
		// Both values belong to a player, so a request with no player gets an empty text.
		if (p == null) return "";
		if (identifier.equals("price") || identifier.equals("balance"))
			return CustomPlaceholder.setPlaceholders(p, "%bitcoin_" + identifier + "%");
		return null;
	}
}
