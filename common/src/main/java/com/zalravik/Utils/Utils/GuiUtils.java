package com.zalravik.Utils.Utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds menu inventories and their named items.
 */
public class GuiUtils {

	public static Inventory createInventory(String title, int size) {
		return Bukkit.createInventory(null, size, title);
	}

	/**
	 * The material by its name; a null lore leaves the item without one.
	 */
	public static ItemStack createItem(String material, int data, int amount, String name, List<String> lore) {
		// getMaterial gives null for an unknown name. The data value is cast to short, so large
		// values wrap: 40000 becomes -25536.
		ItemStack item = new ItemStack(Material.getMaterial(material), amount, (short) data);
		return named(item, item.getItemMeta(), name, lore);
	}

	/**
	 * A player head whose game profile carries the given skin texture value, passed on as it is.
	 */
	public static ItemStack createSkull(String texture, int amount, String name, List<String> lore) {
		// Damage value 3 selects the player head among the skull item's variants.
		ItemStack item = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
		ItemMeta meta = item.getItemMeta();
		// The UUID is derived from the texture bytes, so the same texture always gives the same
		// profile id.
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(texture.getBytes(StandardCharsets.UTF_8)), null);
		profile.getProperties().put("textures", new Property("textures", texture));
		try {
			// The skull meta keeps its profile in a private field, as on the server itself.
			Field field = meta.getClass().getDeclaredField("profile");
			field.setAccessible(true);
			field.set(meta, profile);
		} catch (ReflectiveOperationException e) {
			Bukkit.getLogger().warning("Head texture not set: " + e);
		}
		return named(item, meta, name, lore);
	}

	/**
	 * Changes to the meta reach the item only through setItemMeta at the end.
	 */
	private static ItemStack named(ItemStack item, ItemMeta meta, String name, List<String> lore) {
		meta.setDisplayName(name);
		if (lore != null) {
			meta.setLore(lore);
		}
		item.setItemMeta(meta);
		return item;
	}
}
