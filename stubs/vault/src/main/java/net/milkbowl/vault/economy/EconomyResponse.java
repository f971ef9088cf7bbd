// Stand-in for Vault's EconomyResponse: the outcome of an economy transaction.
package net.milkbowl.vault.economy;

public class EconomyResponse {

	public static enum ResponseType {
		/**
		 * Vault also has NOT_IMPLEMENTED, which this stub lacks.
		 */
		SUCCESS, FAILURE
	}

	public final double amount;
	public final double balance;
	public final ResponseType type;
	public final String errorMessage;

	public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
		this.amount = amount;
		this.balance = balance;
		this.type = type;
		this.errorMessage = errorMessage;
	}

	public boolean transactionSuccess() {
		return type == ResponseType.SUCCESS;
	}
}
