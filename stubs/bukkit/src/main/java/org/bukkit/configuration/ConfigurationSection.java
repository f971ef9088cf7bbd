// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.ConfigurationSection.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	public Set<String> getKeys(boolean deep);
}
