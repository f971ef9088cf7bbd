/*
 * Defines every player-facing message and menu text as an enum constant that pairs a config path
 * with a default value, either one string or a string array for multi-line text. setupLanguageFile
 * opens the YAML file named by the Language key of the settings file and writes the default for
 * any path not yet present. It then saves and reloads the file and copies each path's value into a
 * static cache. getString, getInteger and getDouble read that cache, so they return configured
 * values only after setup has run, and Settings must be set up first because the file name comes
 * from it.
 */
package com.zalravik.Files;

import com.zalravik.Files.Utils.Config;
import com.zalravik.Files.Utils.ConfigManager;
import com.zalravik.Utils.Utils.StringUtil;

import java.util.HashMap;
import java.util.List;

public enum Language {
	
	/**
	 * The three-argument constructor attaches comment lines, which are written above the key only
	 * when the key is first added to the file.
	 */
	A1("UNKNOWN_ARGS", "&7You entered unknown command. Please write &d/bitcoindeluxe help&7 for help.", new String[] {"You can change all messages here."}),
	A2("CONSOLE_SENDER_ERROR", "&7Only players can use this command."),
	A3("NO_PERMISSON", "&7Your authority is not enough!"),
	A4("UNKNOWN_PLAYER", "&7You have entered an unknown player."),
	A5("UNKNOWN_PRICE", "&7You have entered an unknown currency."),
	A6("LOADING", "&dLoading.."),
	A7("PRICE_COMMAND", "&7Bitcoin price is currently &d%price% &7$."),
	A8("BALANCE_COMMAND", "&7There is currently a total of &d%balance% BTC."),
	A9("INSUFFICIENT_BITCOIN_AMOUNT", "&7No bitcoin was found on you for the specified amount."),
	A10("INSUFFICIENT_MONEY_AMOUNT", "&7You do not have money to receive the specified bitcoin amount."),
	A11("SELL_BITCOIN", "&7You have successfully sold &d%sell_bitcoin% &7bitcoins &d%money%."),
	A12("BUY_BITCOIN", "&7You have successfully buy &d%buy_bitcoin% &7bitcoins &d%money%."),
	A13("GIVE_BITCOIN", "&7You have successfully sent &d%bitcoin% BTC&7 to player named &d%target%."),
	A14("TAKE_BITCOIN", "&7You have successfully received &d%bitcoin% BTC&7 from player &d%target%."),
	A15("BITCOIN_VALUE_0_ERROR", "&7Currently we do not buy or sell bitcoins, please try again later!"),
	A16("RELOAD_FILES", "&7All files have been successfully refreshed."),
	A19("SAVE_COMMAND", "&7The data has been saved successfully.."),
	A20("MAX_AMOUNT", "&7The maximum bitcoin sending limit is 10,000,000 units."),
	
	/**
	 * An array default like this one holds several lines; such entries are read back through
	 * getStringList rather than the cache-based getters.
	 */
	A21("ADMIN_HELP", new String[] {
			
			"&7&l&M---------------------------------------------",
			"",
			"&d/bitcoindeluxe help &7- You view all commands.",
			"&d/bitcoindeluxe balance &7- You view your Bitcoin balance.",
			"&d/bitcoindeluxe buy (amount) &7- You buy bitcoin.",
			"&d/bitcoindeluxe sell (amount) &7- You sell bitcoin.",
			"&d/bitcoindeluxe price &7- You display the price of 1 bitcoin.",
			"&d/bitcoindeluxe give (player) (amount) &7- Send the specified player bitcoin.",
			"&d/bitcoindeluxe take (player) (amount) &7- You receive bitcoins from the specified player.",
			"&d/bitcoindeluxe reload &7- You refresh the files.",
			"&d/bitcoindeluxe save &7- Saves the data. (It will be an instant contraction.)",
			"",
			"&7&l&M---------------------------------------------",
			
	}),
	
	A22("PLAYER_HELP", new String[] {
			
			"&7&l&M---------------------------------------------",
			"",
			"&d/bitcoindeluxe help &7- You view all commands.",
			"&d/bitcoindeluxe balance &7- You view your Bitcoin balance.",
			"&d/bitcoindeluxe buy (amount) &7- You buy bitcoin.",
			"&d/bitcoindeluxe sell (amount) &7- You sell bitcoin.",
			"&d/bitcoindeluxe price &7- You display the price of 1 bitcoin.",
			"",
			"&7&l&M---------------------------------------------",
			
	}),
	
	A23("VIEW_COMMAND", "&7There are &d%bitcoin%&7 bitcoins in the player named &d%target%."),
	A23A("RESET_COMMAND", "&7The bitcoin wallet of &d%target%&7 has been successfully reset. The new balance is &d%bitcoin%."),
	A23B("BITCOIN_THEFTS", "&d%bitcoin% bitcoins&7 were stolen by the &dhackers."),
	A23C("BITCOIN_THEFTS_ERROR", "&7The hackers entered the bitcoin account, but there was no bitcoin in his account."),
	A23D("BITCOIN_THEFTS_TITLE", "&cYou have been hacked"),
	A23E("BITCOIN_THEFTS_SUBTITLE", "&c&kAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"),
	A23F("BITCOIN_THEFTS_ACTIONBAR", "&cHackers sneaked into your account."),
	
	A24("BitcoinGUI.title", "&dBitcoinDeluxe", new String[] {"You can change all menu articles here."}),
	A25("BitcoinGUI.items.bitcoin-price.name", "&7Bitcoin Price : &d%bitcoin_price% $"),
	A26("BitcoinGUI.items.bitcoin-price.lore", new String[] {
			
			"&7You can refresh this menu by",
			"&7clicking it."
	}),
	
	A27("BitcoinGUI.items.player-balance.name", "&7Bitcoin Balance : &d%bitcoin_balance% $"),
	A28("BitcoinGUI.items.player-balance.lore", new String[] {
			
			"&7You can refresh your bitcoin wallet ",
			"&7by clicking it."
	}),

	A29("BitcoinGUI.items.buy.name", "&dBuy Bitcoin"),
	A30("BitcoinGUI.items.buy.lore", new String[] {
			
			"&7You can open the purchasing menu ",
			"&7by clicking."
	}),
	
	A31("BitcoinGUI.items.sell.name", "&dSell Bitcoin"),
	A32("BitcoinGUI.items.sell.lore", new String[] {
			
			"&7You can open the sales menu",
			"&7by clicking."
			
	}),
	
	A33("BuyGUI.title", "&7BitcoinDeluxe &7> &dBuy"),
	
	A34("BuyGUI.items.increase-zero-point-one", "&a0.1+"),
	A35("BuyGUI.items.increase-one", "&a1+"),
	A36("BuyGUI.items.increase-ten", "&a10+"),

	A37("BuyGUI.items.lower-zero-point-one", "&c-0.1"),
	A38("BuyGUI.items.lower-one", "&c-1"),
	A39("BuyGUI.items.lower-ten", "&c-10"),
	
	A40("BuyGUI.items.buy.name", "&d%bitcoin% BTC"),
	A41("BuyGUI.items.buy.lore", new String[] {
			
			"&7You can buy as much bitcoin as you specify",
			"&7by clicking left.",
			"",
			"&7You can reset the value by right clicking."
	}),
	
	A42("BuyGUI.items.back.name", "&cTurn Back"),
	A43("BuyGUI.items.back.lore", new String[] {
		
		"&7You can return to the previous menu by",
		"&7clicking it."
	}),
	
	A44("SellGUI.title", "&7BitcoinDeluxe &7> &dSell"),
	
	A45("SellGUI.items.increase-zero-point-one", "&a0.1+"),
	A46("SellGUI.items.increase-one", "&a1+"),
	A47("SellGUI.items.increase-ten", "&a10+"),

	A48("SellGUI.items.lower-zero-point-one", "&c-0.1"),
	A49("SellGUI.items.lower-one", "&c-1"),
	A50("SellGUI.items.lower-ten", "&c-10"),
	
	A51("SellGUI.items.sell.name", "&d%bitcoin% BTC"),
	A52("SellGUI.items.sell.lore", new String[] {
			
			"&7You can sell as much bitcoin as you specify",
			"&7by clicking left.",
			"",
			"&7You can reset the value by right clicking."
	}),
	
	A53("SellGUI.items.back.name", "&cTurn Back"),
	A54("SellGUI.items.back.lore", new String[] {
			
			"&7You can return to the previous menu by",
			"&7clicking it."
			
	});

	/**
	 * Backing config for the chosen language file; it stays null until setupLanguageFile assigns
	 * it.
	 */
	private static Config language;
	private String path;
	/**
	 * Declared as Object because it holds either a String or a String[] default.
	 */
	private Object message;
	/**
	 * Null for constants built with the two-argument constructor; setupLanguageFile uses that to
	 * pick which set overload to call.
	 */
	private String[] comment;

	public static void setupLanguageFile(ConfigManager cfg) {
		// The file path comes from the settings value, so "en-US" gives "/language/en-US.yml"; the
		// array is passed to getNewConfig as header lines.
		language = cfg.getNewConfig("/language/" + Settings.getSettings().getString("Language") + ".yml",  new String[] {
				
				"",
				"BitcoinDeluxe",
				"",
				"Made by PluginAuthor",
				"Discord - PluginAuthor#0000",
				"",
				"Language - " + Settings.getSettings().getString("Language")
				
		});
		
		// Only paths missing from the file get their default written, so values already edited in
		// the file are kept, and a newly added constant gets its default on the next setup.
		for (Language entry : values()) {
			if (!language.get().isSet(entry.getPath())) {
				String[] comment = entry.getComment();
				// Entries without comment lines use the two-argument set; the others also pass
				// their comment array.
				if(comment == null) {
					language.set(entry.getPath(), entry.getMessage());
				} else {
					language.set(entry.getPath(), entry.getMessage(), comment);
				}
			}
		}
		// Saving before reloading makes the in-memory config match what was just written, so the
		// cache below sees both old and newly added keys.
		language.saveConfig();
		language.reloadConfig();
		
		// The cache is a snapshot: changes to the file show up in the getters only after
		// setupLanguageFile runs again, and put overwrites every entry on each run.
		for (Language entry : values()) {
			languageCache.put(entry.getPath(), language.getObj(entry.getPath()));
		}
	}

	Language(String path, Object message) {
		this.path = path;
		this.message = message;
	}

	Language(String path, Object message, String[] comment) {
		this.path = path;
		this.message = message;
		this.comment = comment;
	}

	public String getPath() {
		return path;
	}

	public Object getMessage() {
		return message;
	}

	public String[] getComment() {
		return comment;
	}

	/**
	 * Returns null if called before setupLanguageFile.
	 */
	public static Config getLanguage() {
		return language;
	}
	
	
	/**
	 * Maps each constant's path to the value read from the file; paths not belonging to a constant
	 * are never stored here.
	 */
	private static HashMap<String, Object> languageCache = new HashMap<>();
	
	/**
	 * For a path with no cached value, String.valueOf returns the text "null" instead of throwing.
	 */
	public static String getString(String path) {
		return String.valueOf(languageCache.get(path));
	}
	
	/**
	 * An uncached path makes toString throw NullPointerException, and a non-integer value such as
	 * "1.5" throws NumberFormatException; "10" gives 10.
	 */
	public static int getInteger(String path) {
		return Integer.parseInt(languageCache.get(path).toString());
	}
	
	
	/**
	 * Same lookup as getInteger but parsed as a double, so "0.5" gives 0.5; an uncached path still
	 * throws NullPointerException.
	 */
	public static double getDouble(String path) {
		return Double.parseDouble(languageCache.get(path).toString());
	}
	
	/**
	 * Reads the loaded config directly instead of the cache, so it reflects the file as last
	 * loaded.
	 */
	public static List<String> getStringList(String path) {
		return StringUtil.objectToStringList(language.getObj(path));
	}
}
