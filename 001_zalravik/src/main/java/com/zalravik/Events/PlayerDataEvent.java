/*
 * Reads and writes bitcoin balances directly in the storage backend chosen by the Storage setting:
 * YAML, or MySQL and SQL, which are handled the same way. It bypasses the in-memory cache in
 * Main.playerData, and PlayerDataHashEvent uses it to load a player's balance on registration.
 * UUIDs must be in 36-character string form, otherwise reads give 0.0 and writes do nothing. Any
 * other Storage value also gives 0.0 and makes no writes.
 */
package com.zalravik.Events;

import com.zalravik.Files.Settings;
import com.zalravik.Main;
import com.zalravik.Storage.Database.Utils.DatabaseObject;
import com.zalravik.Storage.Storage;

public class PlayerDataEvent {
	
	private static final String dataType = Settings.getSettings().getString("Storage");
	
	/*--- Information ---*/
	
	public static double getBitcoinBalance(String uuid) {
		// 36 is the length of a UUID's standard hyphenated string.
		if (uuid == null || uuid.length() != 36) {
			return 0.0;
		}
		if (dataType.equals("YAML")) {
			// A missing entry gives the Starting-Balance setting; a non-numeric one reads as 0.0.
			if (!Storage.yamlFile.get().isSet(uuid)) {
				return Settings.getSettings().getDouble("Starting-Balance");
			}
			return Storage.yamlFile.getDouble(uuid);
		} else if (dataType.equals("MySQL") || dataType.equals("SQL")) {
			try {
				// Each lookup scans the table by uuid; a missing row throws and is reported as
				// the Starting-Balance setting.
				DatabaseObject databasePlayer = Storage.table.getObjectBy(ourPlayer -> ourPlayer.getString("uuid").equals(uuid));
				return databasePlayer.getDouble("bitcoin");
			} catch (Exception e) {
				return Settings.getSettings().getDouble("Starting-Balance");
			}
		}
		return 0.0;
	}
	
	public static double getBitcoinPrice() {
		return Main.bitcoinValue;
	}
	
	/*--- Give/Take bitcoins ---*/
	
	public static void giveBitcoin(String uuid, double amount) {
		if (uuid == null || uuid.length() != 36 || amount <= 0.0) {
			return;
		} else if (dataType.equals("YAML")) {
			Storage.yamlFile.set(uuid, Storage.yamlFile.getDouble(uuid) + amount);
		} else if (dataType.equals("MySQL") || dataType.equals("SQL")) {
			DatabaseObject databasePlayer = Storage.table.getObjectBy(ourPlayer -> ourPlayer.getString("uuid").equals(uuid));
			double x = databasePlayer.getDouble("bitcoin") + amount;
			databasePlayer.put("uuid", uuid).put("bitcoin", x);
			// Each change calls updateCollection on the whole table.
			Storage.database.updateCollection(Storage.table);
		}
	}

	public static void takeBitcoin(String uuid, double amount) {
		if (uuid == null || uuid.length() != 36 || amount <= 0.0) {
			return;
		} else if (dataType.equals("YAML")) {
			double x = Storage.yamlFile.getDouble(uuid) - amount;
			// Balances are clamped at zero. Holding 0.2 and taking 0.5 stores 0.0.
			if(x <= 0) {
				x = 0.0;
			}
			Storage.yamlFile.set(uuid, x);
		} else if(dataType.equals("MySQL") || dataType.equals("SQL")) {
			DatabaseObject databasePlayer = Storage.table.getObjectBy(ourPlayer -> ourPlayer.getString("uuid").equals(uuid));
			double x = databasePlayer.getDouble("bitcoin") - amount;
			if(x <= 0) {
				x = 0.0;
			}
			databasePlayer.put("uuid", uuid).put("bitcoin", x);
			Storage.database.updateCollection(Storage.table);
		}
	}
}
