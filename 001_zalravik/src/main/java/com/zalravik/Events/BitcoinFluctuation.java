/*
 * Scheduled task that fetches the current bitcoin price over HTTP and stores it in
 * Main.bitcoinValue, the price that buying and selling use. The bitcoin.ticker system property can
 * override the ticker URL. A read failure or a number-parse failure yields 0.0, which buy and sell
 * treat as an error.
 */
package com.zalravik.Events;

import com.zalravik.Files.Settings;
import com.zalravik.Main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;

import org.bukkit.scheduler.BukkitRunnable;

public class BitcoinFluctuation extends BukkitRunnable {

	private static final String currencyUnit = Settings.getSettings().getString("Currency-Unit");

	public void run() {
		Main.bitcoinValue = getRealBitcoinValue();
	}

	public static double getRealBitcoinValue() {
		URL address;
		try {
			address = new URL(System.getProperty("bitcoin.ticker", "https://blockchain.info/ticker"));
			try {
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(address.openStream()));
				try {
					// Currency-Unit is read as a count of lines to skip, so the price is parsed
					// from the line right after them, and that line must contain a "last" : field.
					for (int i = 0; i < Integer.parseInt(currencyUnit); i++) {
						bufferedReader.readLine();
					}
					double value = Double
							.parseDouble(bufferedReader.readLine().split("\"last\" : ")[1].split(",")[0]);
					return round(2, value);
				} finally {
					if (bufferedReader != null)
						bufferedReader.close();
				}
			} catch (NumberFormatException corrupted) {
				return 0.0;
			}
		} catch (IOException ioerror) {
			return 0.0;
		}
	}

	/**
	 * Rounds half-up through BigDecimal. For example, round(2, 12345.678) gives 12345.68.
	 */
	public static double round(int places, double value) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}
}
