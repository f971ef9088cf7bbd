// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import com.mojang.authlib.GameProfile;

public class CraftMetaSkull extends CraftMetaItem {
	/** The head's game profile (its texture); plug-ins set it by reflection. */
	private GameProfile profile;

	@Override
	public CraftMetaSkull clone() {
		return (CraftMetaSkull) super.clone();
	}
}
