/*
 * Drives each /fakelobbydeluxe subcommand as a player and compares what that player saw
 * afterwards. Alice is an operator and Bob an ordinary player, and both join once for the whole
 * class. config.yml goes back to its bundled state before every test. The lang.yml edit made by
 * reload is not undone, which does not matter because it changes only RELOAD_SUCCESSFUL.
 */
package com.zalravik;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.Collections;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import stubs.web.WebStub;

/** Alphabetical order: reload, which changes the motd and a message on disk, runs after motd. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class CommandsTest extends LobbyTest {

	static CraftPlayer alice;
	static CraftPlayer bob;

	@BeforeAll
	static void setUp() throws IOException {
		// The update API answers 2.0, which the version test expects to be reported as a newer
		// version.
		start("2.0");
		alice = op("Alice");
		bob = server.join("Bob");
		// Runs the ticks that follow the joins here, so work the joins schedule does not land
		// between a command and its check.
		server.tick(10);
	}

	@BeforeEach
	void config() {
		bundledConfig();
	}

	@Test
	void actionbar() {
		// The test server records an action bar as an "actionbar: " line, with %player% already
		// replaced by Alice.
		assertEquals(asList("actionbar: Welcome to the lobby, Alice"), command(alice, "fakelobbydeluxe actionbar"));
	}

	@Test
	void gui() {
		assertEquals("inventory: Lobby Menu", command(alice, "fakelobbydeluxe gui").get(0));
	}

	@Test
	void help() {
		// The second call shows that an argument naming no subcommand also falls back to the help,
		// the executor registered under the command's own name.
		saw(command(alice, "fakelobbydeluxe"), "FakeLobbyDeluxe commands:", "/fakelobbydeluxe gui - open the menu");
		saw(command(alice, "fakelobbydeluxe nothing"), "FakeLobbyDeluxe commands:");
	}

	@Test
	void motd() {
		assertEquals(asList("Welcome to the lobby, Alice!", "Have fun."), command(alice, "fakelobbydeluxe motd"));
	}

	@Test
	void reload() throws IOException {
		// Both files are edited only on disk. The reload reply is read from the edited lang.yml,
		// and the later motd from the edited config.yml. Colour codes do not appear in the
		// recorded lines.
		YamlConfiguration config = disk("config.yml");
		config.set("Motd", asList("&7Edited on disk"));
		config.save(file("config.yml"));
		YamlConfiguration lang = disk("lang.yml");
		lang.set("RELOAD_SUCCESSFUL", "&aLang edited on disk");
		lang.save(file("lang.yml"));
		assertEquals(asList("Lang edited on disk"), command(alice, "fakelobbydeluxe reload"));
		assertEquals(asList("Edited on disk"), command(alice, "fakelobbydeluxe motd"));
	}

	@Test
	void setspawn() {
		// The spawn must already be saved to data.yml when the reply arrives, since the file is
		// read straight from disk.
		assertEquals(asList("Spawn set."), command(alice, "fakelobbydeluxe setspawn"));
		YamlConfiguration data = disk("data.yml");
		assertEquals(asList(alice.getLocation().getX(), alice.getLocation().getZ(), alice.getWorld().getName()),
				asList(data.getDouble("Spawn.X"), data.getDouble("Spawn.Z"), data.getString("Spawn.World")));
	}

	@Test
	void subcommandsNeedTheirPermissionOrOp() {
		CraftPlayer dan = server.join("Dan");
		// The empty entry covers the bare command, and each subcommand string doubles as the
		// failure label.
		for (String sub : asList("", " actionbar", " gui", " motd", " reload", " setspawn", " title", " version")) {
			assertEquals(asList("You do not have permission."), command(dan, "fakelobbydeluxe" + sub), sub);
		}
		// The title permission alone is enough for the title subcommand, without operator status.
		server.perm("Dan", "fakelobbydeluxe.title");
		assertEquals(asList("title: Welcome", "subtitle: Dan"), command(dan, "fakelobbydeluxe title"));
	}

	@Test
	void tabCompletion() {
		PluginCommand command = server.getPluginCommand("fakelobbydeluxe");
		// Operator Alice is offered all seven subcommands in alphabetical order, and the prefix
		// "re" narrows the list to reload.
		assertEquals(asList("actionbar", "gui", "motd", "reload", "setspawn", "title", "version"),
				command.getTabCompleter().onTabComplete(alice, command, "fakelobbydeluxe", new String[] {""}));
		assertEquals(asList("reload"), command.getTabCompleter().onTabComplete(alice, command, "fakelobbydeluxe", new String[] {"re"}));
		server.join("Carl");
		server.perm("Carl", "fakelobbydeluxe.motd");
		// Carl holds only the motd permission, so only motd is offered, while Bob, with no
		// permission, gets an empty list.
		assertEquals(asList("motd"), command.getTabCompleter().onTabComplete(server.getPlayer("Carl"), command, "fakelobbydeluxe", new String[] {""}));
		assertEquals(Collections.emptyList(), command.getTabCompleter().onTabComplete(bob, command, "fakelobbydeluxe", new String[] {""}));
	}

	@Test
	void title() {
		assertEquals(asList("title: Welcome", "subtitle: Alice"), command(alice, "fakelobbydeluxe title"));
	}

	@Test
	void version() throws IOException {
		// Nothing is shown at once. The answer from the update API arrives a tick later.
		assertEquals(asList(), command(alice, "fakelobbydeluxe version"));
		server.tick(1);
		assertEquals(asList("A new version of FakeLobbyDeluxe is available."), seen(alice));
		// Port 0 lets the second web stub take any free port. Its answer of 1.0 counts as the
		// latest version, and the finally block points the property back at the class's stub.
		WebStub same = WebStub.start(0, "1.0");
		System.setProperty("spigot.api", same.url());
		try {
			command(alice, "fakelobbydeluxe version");
			server.tick(1);
			assertEquals(asList("You are running the latest version."), seen(alice));
		} finally {
			System.setProperty("spigot.api", web.url());
			same.stop();
		}
	}
}
