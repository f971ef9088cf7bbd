// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.inventory;

public interface Inventory {
	int getSize();
	String getTitle();
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	void clear();
}
