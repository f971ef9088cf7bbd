// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.serialization.ConfigurationSerializable.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {

	public Map<String, Object> serialize();
}
