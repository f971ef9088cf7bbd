/*
 * Keeps player bitcoin balances in the in-memory map Main.playerData, keyed by UUID string, and
 * applies commands, purchases and sales to it. playerRegister must run first for each player: it
 * loads the stored balance into the map through PlayerDataEvent. Give, take, buy and sell change
 * only the map, and saveData later writes every entry back to YAML or the database. Amounts pass
 * through doubleConvertBigDecimal with 4 as its first argument. Buy and sell move money through
 * VaultHook at the price held in Main.bitcoinValue.
 */
package com.zalravik.Events;

import com.zalravik.Files.Language;
import com.zalravik.Files.Settings;
import com.zalravik.Hooks.VaultHook;
import com.zalravik.Logger.FileLogger;
import com.zalravik.Main;
import com.zalravik.Storage.Database.Utils.DatabaseObject;
import com.zalravik.Storage.Storage;
import com.zalravik.Utils.Utils.ColorUtil;
import com.zalravik.Utils.Utils.NumberUtil;
import com.zalravik.Utils.Utils.PlayerUtil;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerDataHashEvent {

	private static final String dataType = Settings.getSettings().getString("Storage");
	
	/*-- Data Management --*/
	
	public static void saveData() {
		// An empty cache returns before touching storage, so the YAML file is not saved and the
		// table is not pushed.
		if (Main.playerData.isEmpty())
			return;
		for (String key : Main.playerData.keySet()) {
			double bitcoins = Main.playerData.get(key);
			if (dataType.equals("YAML")) {
				Storage.yamlFile.set(key, bitcoins);
			} else if (dataType.equals("SQL") || dataType.equals("MySQL")) {
				try {
					// An existing row is updated in place. If getObjectBy throws, the catch adds a
					// new row with this uuid and balance instead.
					DatabaseObject databasePlayer = Storage.table
							.getObjectBy(ourPlayer -> ourPlayer.getString("uuid").equals(key));
					databasePlayer.put("bitcoin", bitcoins);
				} catch (Exception e) {
					DatabaseObject databasePlayer = new DatabaseObject().put("uuid", key).put("bitcoin", bitcoins);
					Storage.table.addObject(databasePlayer);
				}
			}
		}
		// Storage is written once, after the loop, rather than once per entry.
		if (dataType.equals("YAML")) {
			Storage.yamlFile.saveConfig();
		} else if (dataType.equals("SQL") || dataType.equals("MySQL")) {
			Storage.database.updateCollection(Storage.table);
		}
	}

	/*--- Information ---*/
	
	public static double getBitcoinBalance(String uuid) {
		if (uuid == null || uuid.length() != 36) {
			return 0.0;
		} else if (Main.playerData.containsKey(uuid) == false) {
			return 0.0;
		}
		return NumberUtil.doubleConvertBigDecimal(4, Main.playerData.get(uuid));
	}

	/*--- Give/Take bitcoins ---*/

	public static void giveBitcoin(CommandSender sender, Player target, double amount, boolean message) {
		if (sender == null) return;
		// Non-positive amounts return silently, and amounts above 10,000,000 are refused with
		// MAX_AMOUNT.
		if (amount <= 0.0) {
			return;
		} else if(amount >10000000) {
			if(sender instanceof Player) {
				new PlayerUtil((Player) sender).sendMessage(Language.getString("MAX_AMOUNT"));
			} else {
				sender.sendMessage(ColorUtil.colorCodes(Language.getString("MAX_AMOUNT")));
			}
			return;
		} else {
			double x = NumberUtil.doubleConvertBigDecimal(4, amount);
			String uuid = target.getUniqueId().toString();
			// Main.playerData.get(uuid) is unboxed, so the target must already have a cache entry
			// from playerRegister. For example, with 1.5 cached and 0.25 given, 1.75 is stored.
			Main.playerData.put(uuid,
					NumberUtil.doubleConvertBigDecimal(4, Main.playerData.get(uuid) + amount));
			// Purchases pass false here, so they produce no GIVE_BITCOIN message and no file log
			// entry.
			if (message == false) {
				return;
			} else {
				if (sender instanceof Player) {
					new PlayerUtil((Player) sender).sendMessage(Language
							.getString("GIVE_BITCOIN").replaceAll("%bitcoin%", x + "").replaceAll("%target%", target.getName()));
					FileLogger.addLogMessage((Player) sender, "sent " + x + " bitcoins to " + target.getName() + ".");
				} else {
					sender.sendMessage(ColorUtil.colorCodes(Language.getString("GIVE_BITCOIN").replaceAll("%bitcoin%", x + "")
							.replaceAll("%target%", target.getName())));
				}
				return;
			}
		}
	}

	public static void takeBitcoin(CommandSender sender, Player target, double amount, boolean message) {
		if (amount <= 0.0) {
			return;
		} else {
			String uuid = target.getUniqueId().toString();
			// The target must already be in the cache, as in giveBitcoin. The balance never goes
			// below zero: taking 2 from 0.5 gives -1.5, which is stored as 0.0.
			double x = NumberUtil.doubleConvertBigDecimal(4, Main.playerData.get(uuid) - amount);
			if (x <= 0) {
				x = 0.0;
			}
			Main.playerData.put(uuid, NumberUtil.doubleConvertBigDecimal(4, x));
			if (message == false) {
				return;
			} else {
				if (sender instanceof Player) {
					new PlayerUtil((Player) sender).sendMessage(Language
							.getString("TAKE_BITCOIN").replaceAll("%bitcoin%", NumberUtil.doubleConvertBigDecimal(4, amount) + "")
							.replaceAll("%target%", target.getName()));
					FileLogger.addLogMessage((Player) sender, "take " + amount + " bitcoins from " + target.getName() + ".");
				} else {
					sender.sendMessage(
							ColorUtil.colorCodes(Language
									.getString("TAKE_BITCOIN")).replaceAll("%bitcoin%", NumberUtil.doubleConvertBigDecimal(4, amount) + "")
									.replaceAll("%target%", target.getName()));
				}
				return;
			}
		}
	}
	
	/*-- Player Register --*/
	
	public static void playerRegister(String uuid) {
		// Both backends load the balance the same way, and any exception stores 0.0 so the player
		// still gets an entry. An unknown Storage value only logs a warning and leaves no entry.
		if (dataType.equals("YAML")) {
			try {
				Main.playerData.put(uuid, NumberUtil.doubleConvertBigDecimal(4, PlayerDataEvent.getBitcoinBalance(uuid)));
			} catch (Exception e) {
				Main.playerData.put(uuid, 0.0);
			}
		} else if (dataType.equals("MySQL") || dataType.equals("SQL")) {
			try {
				// Reads from the database via PlayerDataEvent, which maps missing rows to the
				// Starting-Balance setting.
				Main.playerData.put(uuid, NumberUtil.doubleConvertBigDecimal(4, PlayerDataEvent.getBitcoinBalance(uuid)));
			} catch (Exception e) {
				Main.playerData.put(uuid, 0.0);
			}
		} else {
			Main.getPlugin(Main.class).getLogger().warning(
					"An error occurred while extracting player data. Please check your settings.yml file.");
		}
	}
	
	/*-- Bitcoin Price & Vault --*/
	
	public static void playerBuy(Player p, double amount) {
		if (p == null) return;
		double x = NumberUtil.doubleConvertBigDecimal(4, amount);
		if (x <= 0.0) {
			new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_PRICE"));
			return;
		} else if (x > 10000000) {
			// giveBitcoin refuses this amount, so it is refused before any money is taken.
			new PlayerUtil(p).sendMessage(Language.getString("MAX_AMOUNT"));
			return;
		}
		double price = 0.0;
		// 0.0 is the value BitcoinFluctuation stores after a failed fetch, so buying is refused at
		// that price.
		if (Main.bitcoinValue == 0) {
			new PlayerUtil(p).sendMessage(Language.getString("BITCOIN_VALUE_0_ERROR"));
			return;
		} else {
			// For example, 0.5 bitcoin at 20000.0 costs 10000.0.
			price = NumberUtil.doubleConvertBigDecimal(4, x * Main.bitcoinValue);
		}
		if (VaultHook.getMoney(p) >= price) {
			// Money is removed before the bitcoin is credited to the cache.
			VaultHook.removeMoney(p, price);
			giveBitcoin(p, p, x, false);
			new PlayerUtil(p).sendMessage(
					Language.getString("BUY_BITCOIN").replaceAll("%buy_bitcoin%", x + "").replaceAll("%money%", price + ""));
			FileLogger.addLogMessage(p, "bought " + x + " bitcoins. (" + price + ")");
			return;
		} else {
			new PlayerUtil(p).sendMessage(Language.getString("INSUFFICIENT_MONEY_AMOUNT"));
		}
	}
	
	public static void playerSell(Player p, double amount) {
		if (p == null) return;
		double x = NumberUtil.doubleConvertBigDecimal(4, amount);
		if (x <= 0.0) {
			new PlayerUtil(p).sendMessage(Language.getString("UNKNOWN_PRICE"));
			return;
		}
		if (Main.bitcoinValue == 0) {
			new PlayerUtil(p).sendMessage(Language.getString("BITCOIN_VALUE_0_ERROR"));
			return;
		}
		// The balance comes from the cache, so a player who was never registered reads as 0.0 and
		// cannot sell.
		double playerBTC = getBitcoinBalance(p.getUniqueId().toString());
		if (playerBTC >= x) {
			// For example, selling 0.25 bitcoin at 20000.0 pays 5000.0.
			double price = NumberUtil.doubleConvertBigDecimal(4, x * Main.bitcoinValue);
			// Bitcoin is taken before the money is paid. The balance was already checked to cover
			// x, so takeBitcoin's zero clamp never applies here.
			takeBitcoin(p, p, x, false);
			VaultHook.addMoney(p, price);
			new PlayerUtil(p).sendMessage(
					Language.getString("SELL_BITCOIN").replaceAll("%money%", price + "").replaceAll("%sell_bitcoin%", x + ""));
			FileLogger.addLogMessage(p, "sell " + x + " bitcoins. (" + price + ")");
		} else {
			new PlayerUtil(p).sendMessage(Language.getString("INSUFFICIENT_BITCOIN_AMOUNT"));
		}
	}
}
