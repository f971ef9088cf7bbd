// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.InvalidConfigurationException.
package org.bukkit.configuration;

@SuppressWarnings("serial")
public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
