// Stand-in for the Bukkit/Spigot 1.8.8 API.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
