// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager.CraftScoreboard;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/** A simulated player: what it sees is printed as `[Name] line` and kept in seen(). */
public class CraftPlayer extends CraftEntity implements Player {
	private final String name;
	private final UUID uuid;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final List<String> seen = new ArrayList<String>();
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final Set<UUID> hidden = new HashSet<UUID>();
	private CraftInventoryView view;
	private String displayName;
	private float exp;
	private int level, food = 20;
	private double health = 20, lastDamage;

	public CraftPlayer(CraftServer server, String name, UUID uuid) {
		super(server, ((CraftWorld) server.getWorlds().get(0)).getSpawnLocation(), EntityType.PLAYER);
		this.name = name;
		this.uuid = uuid;
		this.displayName = name;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** Every line printed for this player, colour codes stripped, without the `[Name] ` prefix. */
	public List<String> seen() {
		return seen;
	}

	public void clearSeen() {
		seen.clear();
	}

	/** Prints a line this player sees. */
	public void show(String text) {
		for (String line : ChatColor.stripColor(String.valueOf(text)).split("\n")) {
			seen.add(line);
			server.print("[" + name + "] " + line);
		}
	}

	@Override public String getName() { return name; }
	@Override public UUID getUniqueId() { return uuid; }
	@Override public String getDisplayName() { return displayName; }
	@Override public boolean isOnline() { return server.getPlayerExact(name) == this; }
	@Override public boolean isOp() { return server.isOp(name); }
	@Override public boolean hasPermission(String node) { return server.hasPermission(this, node); }
	/** A chat message: every line of it shows as `chat: line`. */
	@Override
	public void sendMessage(String message) {
		for (String line : String.valueOf(message).split("\n")) show("chat: " + line);
	}
	/**
	 * A fixed loopback address on port 25565, not the player's connection.
	 */
	@Override public InetSocketAddress getAddress() { return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565); }
	@Override public void kickPlayer(String message) { show("kick: " + message); server.quit(name); }

	@Override
	public boolean teleport(Location location) {
		super.teleport(location);
		show("teleport: " + location);
		// Always true and fires no PlayerTeleportEvent; the server fires one and returns false
		// when it is cancelled.
		return true;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		if (location == null || sound == null) return;
		// Volume, pitch and location are ignored; only the sound's name is shown.
		show("sound: " + sound.name());
	}

	@Override
	public Player.Spigot spigot() {
		return new Player.Spigot() {
			@Override
			public void sendMessage(BaseComponent... components) {
				show("chat: " + BaseComponent.toPlainText(components));
			}
		};
	}

	@Override public double getHealth() { return health; }
	@Override public double getMaxHealth() { return 20; }
	@Override public double getHealthScale() { return 20; }
	@Override public double getLastDamage() { return lastDamage; }
	public void damage(double amount) { lastDamage = amount; health = Math.max(0, health - amount); }
	@Override public float getExp() { return exp; }
	@Override public void setExp(float exp) { this.exp = exp; }
	@Override public int getLevel() { return level; }
	/**
	 * Always 0 here, whatever level and exp are set.
	 */
	@Override public int getTotalExperience() { return 0; }
	@Override public int getExpToLevel() { return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2; }
	@Override public int getFoodLevel() { return food; }
	public void setFoodLevel(int value) { food = value; }
	@Override public float getFlySpeed() { return 0.1f; }
	@Override public float getWalkSpeed() { return 0.2f; }
	/**
	 * Always survival here; the mode cannot change.
	 */
	@Override public GameMode getGameMode() { return GameMode.SURVIVAL; }

	@Override
	public void setLevel(int level) {
		if (this.level != level) show("level: " + level);
		this.level = level;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces any active effect of the same type and returns true; the server returns false
		// when that type is already active, unless forced.
		effects.put(effect.getType(), effect);
		show("effect: " + effect.getType().getName() + " " + effect.getDuration() + " " + effect.getAmplifier());
		return true;
	}

	@Override public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects.values()); }

	@Override
	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) show("effect removed: " + type.getName());
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player.getUniqueId())) show("hidden: " + player.getName());
	}

	@Override public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		for (String line : ((CraftScoreboard) scoreboard).sidebar()) show("sidebar: " + line);
	}

	@Override public PlayerInventory getInventory() { return inventory; }

	@Override
	public InventoryView getOpenInventory() {
		// With nothing open, each call makes a new 5-slot Crafting view, so two calls give
		// different objects, where the server gives the player's own crafting view each time.
		return view != null ? view : new CraftInventoryView(this, new CraftInventory(5, "Crafting"));
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		view = new CraftInventoryView(this, inventory);
		show("inventory: " + inventory.getTitle());
		for (int i = 0; i < inventory.getSize(); i++) {
			String name = CraftInventory.name(inventory.getItem(i));
			if (!name.isEmpty()) show("slot " + i + ": " + name);
		}
		return view;
	}

	@Override
	public void closeInventory() {
		if (view == null) return;
		view = null;
		show("inventory closed");
	}

	/** The view of the inventory the player has open, or null. */
	public CraftInventoryView view() {
		return view;
	}

	@Override
	public String toString() {
		return "CraftPlayer{name=" + name + "}";
	}
}
