/*
 * Connects the plugin to the Vault economy service and wraps deposit, withdrawal, balance and
 * reset calls for players. The constructor runs setupVault, which stores the registered provider
 * in the shared static economy field that the static helpers call into.
 */
package com.zalravik.Hooks;

import com.zalravik.Main;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class VaultHook {

	public static Economy economy;

	public VaultHook() {
		setupVault();
	}

	public boolean setupVault() {

		if (Main.getPlugin().getServer().getPluginManager().isPluginEnabled("Vault")) {
			RegisteredServiceProvider<Economy> economyProvider = Main.getPlugin().getServer().getServicesManager()
					.getRegistration(Economy.class);
			if (economyProvider != null) {
				economy = economyProvider.getProvider();
			}
			if (economy != null) {
				return true;
			} else
				return false;
		} else
			return false;
	}

	public static boolean addMoney(Player p, double money) {
		if (p != null || money != 0) {
			economy.depositPlayer(p, money);
			return true;
		} else
			return false;
	}

	public static boolean removeMoney(Player p, double money) {
		if (p != null || money != 0) {
			economy.withdrawPlayer(p, money);
			return true;
		} else
			return false;
	}

	/**
	 * Withdraws exactly the balance read from getMoney, so a balance of 250.0 leads to
	 * withdrawPlayer(p, 250.0).
	 */
	public static boolean resetMoney(Player p) {
		if (p != null) {
			removeMoney(p, getMoney(p));
			return true;
		} else
			return false;
	}

	/**
	 * A null player yields 0 without calling the economy.
	 */
	public static double getMoney(Player p) {
		if (p != null) {
			return economy.getBalance(p);
		} else
			return 0;
	}

}
