// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFirework;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftOfflinePlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server: plug-ins, players simulated from the console, a scheduler run by tick(). Tests use it
 * in-process through the same methods the console verbs call.
 */
public class CraftServer implements Server {
	private final File folder;
	private final Logger logger = Logger.getAnonymousLogger();
	private final List<String> output = Collections.synchronizedList(new ArrayList<String>());
	private final CraftPluginManager pluginManager = new CraftPluginManager(this);
	private final CraftScheduler scheduler = new CraftScheduler(this);
	private final CraftServicesManager servicesManager = new CraftServicesManager();
	private final JavaPluginLoader loader;
	private final CraftWorld world = new CraftWorld(this, "world");
	private final Map<String, CraftPlayer> online = new LinkedHashMap<String, CraftPlayer>();
	private final Map<UUID, String> known = new LinkedHashMap<UUID, String>();
	private final Set<String> ops = new TreeSet<String>();
	private final Map<String, Set<String>> granted = new HashMap<String, Set<String>>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final CraftScoreboardManager scoreboardManager = new CraftScoreboardManager();
	private final CraftItemFactory itemFactory = new CraftItemFactory();
	private final ConsoleCommandSender console = new Console();
	private String ip = "";
	private long currentTick;
	private boolean stopped;

	private CraftServer(File folder) {
		this.folder = folder;
		new File(folder, "plugins").mkdirs();
		loader = new JavaPluginLoader(this, new File(folder, "plugins"));
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				if (!isLoggable(record)) return;
				print("[" + record.getLevel() + "] " + ChatColor.stripColor(new SimpleFormatter().formatMessage(record)));
				if (record.getThrown() != null) {
					print("[" + record.getLevel() + "] " + record.getThrown());
					record.getThrown().printStackTrace();
				}
			}

			@Override public void flush() {}
			@Override public void close() {}
		});
		// Op names and the UUID-to-name cache live in ops.txt and in usercache.txt lines of a
		// UUID, a space and a name, while a 1.8.8 server keeps ops.json and usercache.json.
		for (String line : read("usercache.txt")) known.put(UUID.fromString(line.substring(0, 36)), line.substring(37));
		ops.addAll(read("ops.txt"));
	}

	/** A new server working in that folder (plugins/ under it); it replaces the server installed before. */
	public static CraftServer start(File folder) {
		HandlerList.unregisterAll();
		CraftServer server = new CraftServer(folder);
		Bukkit.setServer(server);
		server.print("Starting minecraft server version 1.8.8");
		return server;
	}

	/** Every line printed. */
	public List<String> output() {
		return output;
	}

	public void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	private List<String> read(String file) {
		try {
			File f = new File(folder, file);
			return f.isFile() ? Files.readAllLines(f.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void write(String file, Collection<String> lines) {
		try {
			Files.write(new File(folder, file).toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Could not save " + file, e);
		}
	}

	// ---- plug-ins

	/** Loads a plug-in whose main class is on the class path (plugin.yml beside it), then enables it. */
	public Plugin enable(Class<? extends JavaPlugin> mainClass) {
		try {
			Plugin plugin = loader.loadPlugin(mainClass);
			pluginManager.plugins.add(plugin);
			plugin.onLoad();
			pluginManager.enablePlugin(plugin);
			return plugin;
		} catch (InvalidPluginException e) {
			throw new IllegalArgumentException("Could not load " + mainClass.getName(), e);
		}
	}

	/** Loads and enables plugins/*.jar, dependencies first. */
	public void loadPlugins() {
		File dir = new File(folder, "plugins");
		File[] jars = dir.listFiles();
		Map<String, File> files = new LinkedHashMap<String, File>();
		Map<String, PluginDescriptionFile> descriptions = new HashMap<String, PluginDescriptionFile>();
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				if (!jar.getName().endsWith(".jar")) continue;
				try {
					PluginDescriptionFile description = loader.getPluginDescription(jar);
					files.put(description.getName(), jar);
					descriptions.put(description.getName(), description);
				} catch (Exception e) {
					logger.log(Level.SEVERE, jar + " not loaded", e);
				}
			}
		}
		List<Plugin> loaded = new ArrayList<Plugin>();
		while (!files.isEmpty()) {
			String next = null;
			for (String name : files.keySet()) {
				boolean ready = true;
				// A dependency naming no jar here counts as met, so the plug-in still loads,
				// whereas Bukkit refuses a plug-in whose hard dependency is missing.
				for (String dep : descriptions.get(name).getDepend()) ready &= !files.containsKey(dep);
				for (String dep : descriptions.get(name).getSoftDepend()) ready &= !files.containsKey(dep);
				if (ready) {
					next = name;
					break;
				}
			}
			// When every remaining plug-in is held back, as in a dependency cycle, the first
			// remaining name loads anyway, whereas Bukkit first loads one held back only by soft
			// dependencies and refuses plug-ins held in a cycle of hard ones.
			if (next == null) next = files.keySet().iterator().next();
			File jar = files.remove(next);
			try {
				print("[INFO] [" + next + "] Loading " + descriptions.get(next).getFullName());
				Plugin plugin = loader.loadPlugin(jar);
				pluginManager.plugins.add(plugin);
				plugin.onLoad();
				loaded.add(plugin);
			} catch (Throwable e) {
				logger.log(Level.SEVERE, jar + " not loaded", e);
			}
		}
		for (Plugin plugin : loaded) pluginManager.enablePlugin(plugin);
	}

	void register(String prefix, Command command) {
		// Aliases are never registered here, while Bukkit's command map registers each alias of
		// the command too.
		commands.put(prefix.toLowerCase() + ":" + command.getName().toLowerCase(), command);
		if (!commands.containsKey(command.getName().toLowerCase())) commands.put(command.getName().toLowerCase(), command);
	}

	// ---- time

	/** Runs that many ticks: scheduled tasks (sync and async alike), weather, fireworks. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks && !stopped; i++) {
			scheduler.tick(++currentTick);
			world.tick();
		}
	}

	public void fireworkDone(CraftFirework firework) {
		world.fireworks.remove(firework);
	}

	/** Disables the plug-ins (last loaded first). */
	public void stop() {
		if (stopped) return;
		print("Stopping the server");
		pluginManager.disablePlugins();
		for (CraftPlayer p : new ArrayList<CraftPlayer>(online.values())) p.show("kick: Server closed");
		online.clear();
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}

	// ---- the console

	/** One console line: a verb of the stand-in or any server command. */
	public void console(String line) {
		line = line.trim();
		if (line.isEmpty()) return;
		String[] w = line.split("\\s+");
		try {
			int colon = line.indexOf(": ");
			if (colon > 0 && !line.substring(0, colon).contains(" ")) {
				chat(line.substring(0, colon), line.substring(colon + 2));
				return;
			}
			switch (w[0].toLowerCase()) {
			case "stop": stop(); return;
			case "op": op(w[1]); return;
			case "perm": perm(w[1], w[2]); return;
			case "join": join(w[1]); return;
			case "quit": quit(w[1]); return;
			case "wait": tick(Integer.parseInt(w[1])); return;
			case "click":
				ClickType type = w.length < 4 ? ClickType.LEFT : w[3].equalsIgnoreCase("right") ? ClickType.RIGHT : w[3].equalsIgnoreCase("shift") ? ClickType.SHIFT_LEFT : ClickType.valueOf(w[3].toUpperCase());
				click(w[1], Integer.parseInt(w[2]), type);
				return;
			case "weather":
				world.setStorm(w[1].equalsIgnoreCase("storm"));
				return;
			case "explode":
				explode(w[1].equalsIgnoreCase("creeper") ? EntityType.CREEPER : EntityType.PRIMED_TNT);
				return;
			}
			if (w.length == 2 && online.containsKey(w[0].toLowerCase()) && Arrays.asList("break", "place", "drop", "hunger", "die", "fall").contains(w[1])) {
				action(w[0], w[1]);
				return;
			}
			dispatchCommand(console, line.startsWith("/") ? line.substring(1) : line);
		} catch (RuntimeException e) {
			print("Could not run '" + line + "': " + e);
		}
	}

	public void op(String name) {
		ops.add(name.toLowerCase());
		write("ops.txt", ops);
		print("Opped " + name);
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	/** Grants a permission node, as a permissions plug-in would. */
	public void perm(String name, String node) {
		Set<String> nodes = granted.get(name.toLowerCase());
		if (nodes == null) granted.put(name.toLowerCase(), nodes = new TreeSet<String>());
		nodes.add(node.toLowerCase());
		print("Granted " + node + " to " + name);
	}

	/** Op has every permission; others what perm granted. */
	public boolean hasPermission(CraftPlayer player, String node) {
		// Op here means every node, and the console below also has every node, whereas in Bukkit
		// an op or the console lacks a node whose registered default is false.
		if (player.isOp()) return true;
		Set<String> nodes = granted.get(player.getName().toLowerCase());
		return nodes != null && (nodes.contains(node.toLowerCase()) || nodes.contains("*"));
	}

	private CraftPlayer player(String name) {
		CraftPlayer p = online.get(name.toLowerCase());
		if (p == null) throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	public CraftPlayer join(String name) {
		if (online.containsKey(name.toLowerCase())) return online.get(name.toLowerCase());
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		CraftPlayer p = new CraftPlayer(this, name, uuid);
		online.put(name.toLowerCase(), p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(event);
		if (known.put(uuid, name) == null) {
			List<String> lines = new ArrayList<String>();
			for (Map.Entry<UUID, String> e : known.entrySet()) lines.add(e.getKey() + " " + e.getValue());
			write("usercache.txt", lines);
		}
		if (p.isOnline() && event.getJoinMessage() != null) broadcastMessage(event.getJoinMessage());
		return p;
	}

	public void quit(String name) {
		CraftPlayer p = player(name);
		PlayerQuitEvent event = new PlayerQuitEvent(p, ChatColor.YELLOW + p.getName() + " left the game");
		pluginManager.callEvent(event);
		online.remove(name.toLowerCase());
		if (event.getQuitMessage() != null) broadcastMessage(event.getQuitMessage());
	}

	/** A chat line of that player; a line starting with / is a command. */
	public void chat(String name, String text) {
		CraftPlayer p = player(name);
		if (text.startsWith("/")) {
			playerCommand(name, text.substring(1));
			return;
		}
		// The chat event is called on the thread that calls chat, whereas a server calls it off
		// the main thread for what players type.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text, new LinkedHashSet<Player>(online.values()));
		if (called(p, event)) return;
		String message = String.format(event.getFormat(), p.getDisplayName(), event.getMessage());
		print(ChatColor.stripColor(message));
		for (Player r : event.getRecipients()) r.sendMessage(message);
	}

	/** A command typed by that player, without the leading slash. */
	public void playerCommand(String name, String line) {
		dispatchCommand(player(name), line);
	}

	/** A click in the player's open inventory; a cancelled click changes nothing. */
	public void click(String name, int slot, ClickType type) {
		CraftPlayer p = player(name);
		CraftInventoryView view = p.view();
		if (view == null) {
			p.show("no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(view, slot, type);
		if (called(p, event) || p.view() != view) return;
		ItemStack item = view.getItem(slot);
		if (item != null) {
			view.setItem(slot, null);
			p.show("picked up: " + item.getType() + " x" + item.getAmount());
		}
	}

	/** break, place, drop, hunger, die or fall, as the lobby protections see them. */
	public void action(String name, String what) {
		CraftPlayer p = player(name);
		Block block = new Block() {
		};
		switch (what) {
		case "break":
			if (!called(p, new BlockBreakEvent(block, p))) p.show("block broken");
			return;
		case "place":
			if (!called(p, new BlockPlaceEvent(block, new BlockState() {}, block, new ItemStack(Material.STONE, 1, (short) 0), p, true))) p.show("block placed");
			return;
		case "drop":
			if (!called(p, new PlayerDropItemEvent(p, new CraftItem(this, p.getLocation())))) p.show("item dropped");
			return;
		case "hunger":
			FoodLevelChangeEvent food = new FoodLevelChangeEvent(p, p.getFoodLevel() - 1);
			if (called(p, food)) return;
			p.setFoodLevel(food.getFoodLevel());
			p.show("food: " + food.getFoodLevel());
			return;
		case "die":
			PlayerDeathEvent death = new PlayerDeathEvent(p, new ArrayList<ItemStack>(), 0, p.getName() + " died");
			called(p, death);
			p.show("you died");
			if (death.getDeathMessage() != null) broadcastMessage(death.getDeathMessage());
			return;
		case "fall":
			EntityDamageEvent damage = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL, 3.0);
			if (called(p, damage)) return;
			p.damage(damage.getDamage());
			p.show("damage: FALL " + damage.getDamage());
			return;
		default:
			throw new IllegalArgumentException("Unknown action " + what);
		}
	}

	public void explode(EntityType type) {
		CraftEntity entity = new CraftEntity(this, world.getSpawnLocation(), type);
		EntityExplodeEvent event = new EntityExplodeEvent(entity, entity.getLocation(), new ArrayList<Block>(), 1.0f);
		if (called(null, event)) return;
		print("explosion: " + type);
	}

	/** Calls the event; true (and `cancelled: EventClass` printed for the player) when it was cancelled. */
	private boolean called(CraftPlayer p, Event event) {
		pluginManager.callEvent(event);
		if (!(event instanceof Cancellable) || !((Cancellable) event).isCancelled()) return false;
		if (p == null) print("cancelled: " + event.getEventName());
		else p.show("cancelled: " + event.getEventName());
		return true;
	}

	// ---- org.bukkit.Server

	@Override public String getBukkitVersion() { return "1.8.8-R0.1-SNAPSHOT"; }
	@Override public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<CraftPlayer>(online.values())); }
	/**
	 * Fixed at 20, where a server reads max-players from its properties; hasWhitelist below is
	 * likewise always false.
	 */
	@Override public int getMaxPlayers() { return 20; }
	@Override public String getIp() { return ip; }
	@Override public boolean hasWhitelist() { return false; }
	public Player getPlayerExact(String name) { return online.get(name.toLowerCase()); }
	@Override public PluginManager getPluginManager() { return pluginManager; }
	@Override public BukkitScheduler getScheduler() { return scheduler; }
	@Override public ServicesManager getServicesManager() { return servicesManager; }
	/**
	 * Only one world, named world, exists; getWorld matches that name case-sensitively and gives
	 * null for any other, whereas a server looks worlds up by lower-cased name.
	 */
	@Override public List<World> getWorlds() { return Collections.<World>singletonList(world); }
	@Override public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	@Override public Logger getLogger() { return logger; }
	@Override public ConsoleCommandSender getConsoleSender() { return console; }
	@Override public ItemFactory getItemFactory() { return itemFactory; }
	@Override public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

	public int broadcastMessage(String message) {
		print(ChatColor.stripColor(message));
		for (CraftPlayer p : new ArrayList<CraftPlayer>(online.values())) p.sendMessage(message);
		return online.size();
	}

	@Override
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		// Without an exact match, the first online player in join order whose name starts with the
		// text wins, whereas Bukkit picks the prefix match whose length is closest; with Alexander
		// joined before Alex2, "alex" gives Alexander here and Alex2 in Bukkit.
		for (CraftPlayer p : online.values()) {
			if (found == null && p.getName().toLowerCase().startsWith(name.toLowerCase())) found = p;
		}
		return found;
	}

	@Override
	public OfflinePlayer[] getOfflinePlayers() {
		// Built from the name cache, whereas a server lists the players found in the world's
		// player data.
		List<OfflinePlayer> all = new ArrayList<OfflinePlayer>();
		for (Map.Entry<UUID, String> e : known.entrySet()) all.add(new CraftOfflinePlayer(this, e.getValue(), e.getKey()));
		return all.toArray(new OfflinePlayer[0]);
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		Command command = commands.get(name.toLowerCase());
		return command instanceof PluginCommand ? (PluginCommand) command : null;
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		Command target = commands.get(parts[0].toLowerCase());
		if (target == null && parts[0].equalsIgnoreCase("say") && parts.length > 1) {
			broadcastMessage("[" + (sender instanceof Player ? sender.getName() : "Server") + "] " + commandLine.substring(4));
			return true;
		}
		if (target == null) {
			sender.sendMessage("No such command: " + parts[0]);
			return false;
		}
		try {
			target.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (CommandException ex) {
			sender.sendMessage(ChatColor.RED + "The command failed; see the server log.");
			logger.log(Level.SEVERE, ex.getMessage(), ex.getCause());
		}
		return true;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// A 1.8.8 server refuses these too.
		if (size % 9 != 0 || title.length() > 32) throw new IllegalArgumentException("inventory of " + size + " slots titled \"" + title + "\" cannot be shown");
		return new CraftInventory(size, title);
	}

	private class Console implements ConsoleCommandSender {
		@Override public void sendMessage(String message) { print(ChatColor.stripColor(message)); }
		@Override public String getName() { return "CONSOLE"; }
		@Override public boolean hasPermission(String name) { return true; }
		@Override public boolean isOp() { return true; }
	}
}
