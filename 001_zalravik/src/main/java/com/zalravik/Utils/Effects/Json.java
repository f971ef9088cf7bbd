/*
 * Builds one chat message from parts. append starts a part from legacy-coloured text, its setters
 * attach a tooltip or a click action, and save adds the part to the message, which send delivers
 * as a single line. Parts appear in the order they were saved, and a builder that is never saved
 * is not sent.
 */
package com.zalravik.Utils.Effects;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * A chat line of parts with hover and click actions, sent as chat components.
 */
public class Json {

	private List<BaseComponent> parts = new ArrayList<BaseComponent>();

	public JsonStringBuilder append(String text) {
		return new JsonStringBuilder(this, text);
	}

	public void send(Player p) {
		p.spigot().sendMessage(parts.toArray(new BaseComponent[0]));
	}

	public static class JsonStringBuilder {

		private Json json;
		private TextComponent part;

		private JsonStringBuilder(Json json, String text) {
			this.json = json;
			this.part = new TextComponent(TextComponent.fromLegacyText(text));
		}

		public JsonStringBuilder setHoverAsTooltip(String... lines) {
			// The lines are joined with newlines, so each one shows on its own tooltip line.
			part.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(String.join("\n", lines))));
			return this;
		}

		/**
		 * A part holds only one click event, so the last setClickAs call wins.
		 */
		public JsonStringBuilder setClickAsURL(String url) {
			part.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
			return this;
		}

		public JsonStringBuilder setClickAsSuggestCmd(String command) {
			part.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, command));
			return this;
		}

		public JsonStringBuilder setClickAsExecuteCmd(String command) {
			part.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
			return this;
		}

		/**
		 * Adds the part to its line, which is returned for sending.
		 */
		public Json save() {
			json.parts.add(part);
			return json;
		}
	}
}
