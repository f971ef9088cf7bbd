// Stand-in for Mojang's authlib (com.mojang.authlib), as a 1.8.8 server ships it.
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {
	private final UUID id;
	private final String name;
	private final PropertyMap properties = new PropertyMap();

	/**
	 * Unlike authlib, this stub does not check that the id and the name aren't both blank.
	 */
	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public PropertyMap getProperties() { return properties; }
}
