// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.Configuration.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
}
