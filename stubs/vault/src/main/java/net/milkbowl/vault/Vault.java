// Stand-in for the Vault plug-in: registers an in-memory economy; console command "eco" gives and shows money.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {

	/** Balances by player name, starting at 0. */
	public static class MemoryEconomy implements Economy {

		private final Map<String, Double> balances = new HashMap<String, Double>();

		public synchronized double getBalance(String name) {
			Double balance = balances.get(name);
			return balance == null ? 0 : balance;
		}

		public synchronized EconomyResponse add(String name, double amount) {
			if (getBalance(name) + amount < 0) {
				return new EconomyResponse(0, getBalance(name), ResponseType.FAILURE, "Insufficient funds");
			}
			balances.put(name, getBalance(name) + amount);
			return new EconomyResponse(Math.abs(amount), getBalance(name), ResponseType.SUCCESS, null);
		}

		public double getBalance(OfflinePlayer player) {
			return getBalance(player.getName());
		}

		public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
			if (amount < 0) {
				return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "a deposit is never negative");
			}
			return add(player.getName(), amount);
		}

		public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
			if (amount < 0) {
				return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "a withdrawal is never negative");
			}
			return add(player.getName(), -amount);
		}
	}

	private final MemoryEconomy economy = new MemoryEconomy();

	@Override
	public void onEnable() {
		// Real Vault has no economy of its own and only registers bridges to economy plug-ins,
		// while this stub registers its in-memory one.
		getServer().getServicesManager().register(Economy.class, economy, this, ServicePriority.Normal);
	}

	/** eco give <player> <amount> | eco <player> */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Real Vault defines no eco command, and a negative give amount here withdraws money down
		// to zero at most.
		if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
			EconomyResponse response;
			try {
				response = economy.add(args[1], Double.parseDouble(args[2]));
			} catch (NumberFormatException e) {
				return false;
			}
			sender.sendMessage(response.transactionSuccess() ? args[1] + " now has " + response.balance
					: response.errorMessage);
			return true;
		} else if (args.length == 1) {
			sender.sendMessage(args[0] + " has " + economy.getBalance(args[0]));
			return true;
		}
		return false;
	}
}
