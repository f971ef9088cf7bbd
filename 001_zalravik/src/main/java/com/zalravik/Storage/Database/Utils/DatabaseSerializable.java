/*
 * Contract for objects that turn themselves into a key-value map; from adapts any Bukkit
 * ConfigurationSerializable by reusing its serialize method.
 */
package com.zalravik.Storage.Database.Utils;

import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public interface DatabaseSerializable {

    Map<String, Object> serialize();

    static DatabaseSerializable from(ConfigurationSerializable configurationSerializable) {
        return configurationSerializable::serialize;
    }

}
