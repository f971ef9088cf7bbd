/*
 * Picks the plugin's data backend from the Storage setting when constructed and publishes it
 * through static fields. SQL opens the local file data/playerdata.db and MySQL uses the MySQL.*
 * settings. Both then use the BitcoinDeluxe table with uuid and bitcoin columns, while YAML uses
 * data/players-data.yml instead. A setup exception or an unknown type logs a severe message and
 * disables the plugin.
 */
package com.zalravik.Storage;

import com.zalravik.Files.Settings;
import com.zalravik.Files.Utils.Config;
import com.zalravik.Main;
import com.zalravik.Storage.Database.Sql.CollectionSQL;
import com.zalravik.Storage.Database.Sql.Column;
import com.zalravik.Storage.Database.Sql.ConnectionSQL;
import com.zalravik.Storage.Database.Sql.DatabaseSQL;
import com.zalravik.Storage.Database.Utils.DatabaseException;
import com.zalravik.Utils.Utils.Util;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public class Storage {

	public static ConnectionSQL connection;
	public static DatabaseSQL database;
	public static CollectionSQL table;
	public static Config yamlFile;
	
	private JavaPlugin plugin = Main.getPlugin();
	
	public Storage() {
		// Every branch compares ignoring case, so values such as "sql", "MySQL" or "yaml" each
		// reach their branch.
		String type = Settings.getSettings().getString("Storage").toUpperCase();
		if (type.equalsIgnoreCase("SQL")) {
			setupSQL();
		} else if (type.equalsIgnoreCase("MySQL")) {
			String host = Settings.getSettings().getString("MySQL.host");
			// The port setting must be a whole number, or Integer.valueOf throws
			// NumberFormatException.
			int port = Integer.valueOf(Settings.getSettings().getString("MySQL.port"));
			String database = Settings.getSettings().getString("MySQL.database");
			String username = Settings.getSettings().getString("MySQL.user");
			String password = Settings.getSettings().getString("MySQL.password");
			// All four strings must be present and the port non-zero; otherwise no connection is
			// attempted and the plugin is disabled.
			if (host != null && database != null && username != null && password != null && port != 0) {
				setupMySQL(host, port, database, username, password);
			} else {
				Main.getDebugLogger().log(Level.SEVERE, "An error occurred while creating and loading the MySQL Database.");
				Util.disablePlugin(plugin);
			}
		} else if (type.equalsIgnoreCase("YAML")) {
			setupYAML();
		} else {
			Main.getDebugLogger().log(Level.SEVERE, "The storage type is not specified.");
			Util.disablePlugin(plugin);
		}
	}

	private void setupMySQL(String host, int port, String databaseName, String username, String password) {
		try {
			connection = new ConnectionSQL(host, port, databaseName, username, password);
			database = new DatabaseSQL(connection);
			table = database.getCollection("BitcoinDeluxe");
			// When getCollection returns null, the table is created with a uuid TEXT column and a
			// bitcoin DOUBLE column; an existing table is reused as is.
			if (table == null) {
				table = database.createCollection("BitcoinDeluxe", new Column("uuid", "TEXT"), new Column("bitcoin", "DOUBLE"));
			}
		} catch (DatabaseException e) {
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while creating and loading the MySQL Database.");
			Util.disablePlugin(plugin);
		} catch (Exception e) {
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while creating and loading the MySQL Database.");
			Util.disablePlugin(plugin);
		}
	}

	private void setupSQL() {
		try {
			File file = new File(plugin.getDataFolder() + "/data");
			// mkdirs also creates a missing plugin data folder, so the database file has a
			// directory to live in.
			if (!file.exists()) {
				file.mkdirs();
			}
			connection = new ConnectionSQL(new File(plugin.getDataFolder() + "/data/playerdata.db"));
			database = new DatabaseSQL(connection);
			table = database.getCollection("BitcoinDeluxe");
			if (table == null) {
				table = database.createCollection("BitcoinDeluxe", new Column("uuid", "TEXT"), new Column("bitcoin", "DOUBLE"));
			}
		} catch (DatabaseException e) {
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while creating and loading the SQL Database.");
			Util.disablePlugin(plugin);
		} catch (Exception e) {
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while creating and loading the SQL Database.");
			Util.disablePlugin(plugin);
		}
	}
	
	private void setupYAML() {
		try {
			// The new config is saved and then reloaded; any exception here disables the plugin.
			yamlFile = Main.manager.getNewConfig("/data/players-data.yml");
			yamlFile.saveConfig();
			yamlFile.reloadConfig();
		} catch (Exception e) {
			Main.getDebugLogger().log(Level.SEVERE, "An error occurred while creating and loading the YAML file.");
			Util.disablePlugin(plugin);
		}
	}
	
}
