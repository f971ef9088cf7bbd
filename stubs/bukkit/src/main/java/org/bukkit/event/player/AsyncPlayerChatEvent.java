// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
	private String message;
	private String format = "<%1$s> %2$s";
	private final Set<Player> recipients;

	/**
	 * No async flag, setMessage or setFormat here, unlike Bukkit, so listeners cannot change text
	 * or format.
	 */
	public AsyncPlayerChatEvent(Player who, String message, Set<Player> players) {
		super(who);
		this.message = message;
		this.recipients = players;
	}

	public String getMessage() { return message; }
	public String getFormat() { return format; }
	public Set<Player> getRecipients() { return recipients; }
}
