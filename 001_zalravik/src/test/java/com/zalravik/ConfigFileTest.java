/*
 * Checks the files the plug-in writes on its first start: settings.yml and the en-US language file
 * get a header and a comment above keys. A second start must leave both files byte for byte as
 * they are, an owner's edit included. A key removed by hand comes back with its comment, and the
 * Console-Log setting hides the plug-in's own lines below its level. Each start goes through
 * StorageTest.start, which loads the plug-in classes afresh, so settings held in statics are read
 * from the file every time.
 */
package com.zalravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFileTest {

	/**
	 * JUnit gives each test a new empty folder, which serves as the server root, so the plug-in
	 * folder under it starts absent.
	 */
	@TempDir
	File folder;

	/**
	 * settings.yml and the language file get their header and comments on the first
	 * start and keep them, written once, through the next; an owner's value stays, and a key
	 * taken out comes back with its comment.
	 */
	@Test
	void filesKeepHeaderAndComments() throws Exception {
		// A first start and stop on the empty folder makes the plug-in write both files from its
		// defaults.
		StorageTest.start(folder).stop();
		Path settings = folder.toPath().resolve("plugins/BitcoinDeluxe/settings.yml");
		Path language = folder.toPath().resolve("plugins/BitcoinDeluxe/language/en-US.yml");
		String written = read(settings);
		String messages = read(language);
		assertTrue(written.startsWith("#\n# BitcoinDeluxe\n#\n# Made by PluginAuthor\n"), written);
		assertTrue(written.contains("# You can easily change the language support.\n# (Example; en-US tr-TR)\nLanguage: en-US\n"), written);
		assertTrue(written.contains("MySQL:\n  # To use MySQL, you need to set Storage = MySQL.\n"), written);
		assertTrue(messages.startsWith("#\n# BitcoinDeluxe\n") && messages.contains("# Language - en-US\n"), messages);
		assertTrue(messages.contains("# You can change all messages here.\nUNKNOWN_ARGS:"), messages);

		// This is the exact block written for Auto-Save, its comment line included; it is cut out
		// below and must come back unchanged.
		String autoSave = "# Automatically when files are saved. (In minutes)\nAuto-Save: 1800\n";
		// Changing 30 to 45 stands for an owner's edit; the restart must keep it and rewrite
		// nothing.
		String edited = written.replace("Check-Bitcoin-Data: 30", "Check-Bitcoin-Data: 45");
		Files.write(settings, edited.getBytes(StandardCharsets.UTF_8));
		StorageTest.start(folder).stop();
		assertEquals(edited, read(settings));
		assertEquals(messages, read(language));

		// With the Auto-Save block removed, the restart adds it back after all other text rather
		// than in its former place, so the expected file is the cut text plus the block.
		Files.write(settings, edited.replace(autoSave, "").getBytes(StandardCharsets.UTF_8));
		StorageTest.start(folder).stop();
		assertEquals(edited.replace(autoSave, "") + autoSave, read(settings));
	}

	/**
	 * The plug-in's own lines show at or above the Console-Log level only.
	 */
	@Test
	void consoleLogLevelFiltersPluginLines() throws Exception {
		// Default settings have Console-Log: INFO, so the author line shows in the output.
		CraftServer server = StorageTest.start(folder);
		server.stop();
		assertTrue(server.output().stream().anyMatch(line -> line.contains("Author - Example Dev")), server.output().toString());

		Path settings = folder.toPath().resolve("plugins/BitcoinDeluxe/settings.yml");
		// At WARNING the author line must be gone while the bStats line still shows, so the level
		// filter does not cover every line the plug-in prints.
		Files.write(settings, read(settings).replace("Console-Log: INFO", "Console-Log: WARNING").getBytes(StandardCharsets.UTF_8));
		server = StorageTest.start(folder);
		server.stop();
		assertFalse(server.output().stream().anyMatch(line -> line.contains("Author - Example Dev")), server.output().toString());
		assertTrue(server.output().stream().anyMatch(line -> line.contains("bStats")), server.output().toString());
	}

	/**
	 * Reads the whole file as UTF-8 so comparisons are exact, line ends included.
	 */
	private static String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

}
