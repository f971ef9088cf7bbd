// Stand-in for Mojang's authlib (com.mojang.authlib), as a 1.8.8 server ships it.
package com.mojang.authlib.properties;

public class Property {
	private final String name;
	private final String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
