/*
 * Builds the plugin's main 45-slot menu, with items that lead to the spawn, firework, sound,
 * potion, settings and Discord submenus, plus an update-check head. Every title and lore line
 * comes from the Menus file with placeholders replaced for the viewing player. clickedMenu
 * rebuilds each title the same way and compares it with the clicked item. The first match closes
 * the inventory and either opens that submenu or starts an update check. Because the branches form
 * an else-if chain, two items configured with the same title would both lead to the earlier
 * branch.
 */
package com.zalravik.GUIs;

import com.zalravik.Files.Lang;
import com.zalravik.Files.Menus;
import com.zalravik.Utils.GUI;
import com.zalravik.Utils.InventoryGUI;
import com.zalravik.Utils.Message;
import com.zalravik.Utils.UpdateChecker;
import com.zalravik.main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MainGUI
{
    /**
     * Plugin instance looked up once and shared by all instances, needed for the update checker
     * and the plugin's own version.
     */
    private static main plugin = main.getPlugin (main.class);

    public void createMenu (Player p)
    {
        // The title passes through Message.replace, so it can differ per player.
        Inventory i = GUI.createInventory (Message.replace (p, Menus.get ().getString ("MainGUI.title")), 45);

        // Fills every slot with a filler pane first; the items below then overwrite slots 10, 12,
        // 14, 16, 30, 32 and 36.
        for (int x = 0; x < 45; x++)
            GUI.createItem (i, Material.STAINED_GLASS_PANE, 15, 1, x, " ", null);

        GUI.createItem (i, Material.ENDER_PEARL, 0, 1, 10, Message.replace (p, Menus.get ().getString ("MainGUI.items.spawn.title")),
                Message.replaceList(p, Menus.get ().getStringList ("MainGUI.items.spawn.lore")));

        GUI.createItem (i, Material.FIREWORK, 0, 1, 12, Message.replace (p, Menus.get ().getString ("MainGUI.items.firework.title")),
                Message.replaceList (p, Menus.get ().getStringList ("MainGUI.items.firework.lore")));

        GUI.createItem (i, Material.NOTE_BLOCK, 0, 1, 14, Message.replace (p, Menus.get ().getString ("MainGUI.items.sound.title")),
                Message.replaceList (p, Menus.get ().getStringList ("MainGUI.items.sound.lore")));

        GUI.createItem (i, Material.POTION, 8261, 1, 16, Message.replace (p, Menus.get ().getString ("MainGUI.items.potion.title")),
                Message.replaceList (p, Menus.get ().getStringList ("MainGUI.items.potion.lore")));

        GUI.createItem (i, Material.PAPER, 0, 1, 32, Message.replace (p, Menus.get ().getString ("MainGUI.items.settings.title")),
                Message.replaceList (p, Menus.get ().getStringList ("MainGUI.items.settings.lore")));

        // Uses the same head texture value as the test item in DiscordGUI.
        GUI.createSkull (i, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzg3M2MxMmJmZmI1MjUxYTBiODhkNWFlNzVjNzI0N2NiMzlhNzVmZjFhODFjYmU0YzhhMzliMzExZGRlZGEifX19",
                Message.replace (p, Menus.get().getString ("MainGUI.items.discord.title")),
                Message.replaceList (p, Menus.get ().getStringList ("MainGUI.items.discord.lore")), 30);

        GUI.createSkull (i, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvN2Y2YmY5NThhYmQ3ODI5NWVlZDZmZmMyOTNiMWFhNTk1MjZlODBmNTQ5NzY4MjllYTA2ODMzN2MyZjVlOCJ9fX0=",
                Message.replace (p, Menus.get().getString ("MainGUI.items.update_checker.title")),
                Message.replaceList (p, Menus.get ().getStringList ("MainGUI.items.update_checker.lore")), 36);

        p.openInventory (i);
    }

    /**
     * Each comparison rebuilds the configured title with this player's placeholders, so it matches
     * what createMenu put on the item for the same player.
     */
    public void clickedMenu (Player p, int slot, ItemStack clicked, Inventory inv, ClickType type)
    {
        if (InventoryGUI.getClickedItem (clicked, Message.replace (p, Menus.get ().getString ("MainGUI.items.firework.title"))))
        {
            // Closes the current view before the submenu opens its own inventory.
            p.closeInventory ();
            FireworkGUI gui = new FireworkGUI ();
            gui.createMenu (p);
        }

        else if (InventoryGUI.getClickedItem (clicked, Message.replace (p, Menus.get ().getString ("MainGUI.items.spawn.title"))))
        {
            p.closeInventory ();
            SpawnGUI gui = new SpawnGUI ();
            gui.createMenu (p);
        }

        else if (InventoryGUI.getClickedItem (clicked, Message.replace (p, Menus.get ().getString ("MainGUI.items.sound.title"))))
        {
            p.closeInventory ();
            SoundGUI gui = new SoundGUI ();
            gui.createMenu (p);
        }

        else if (InventoryGUI.getClickedItem (clicked, Message.replace (p,Menus.get ().getString ("MainGUI.items.potion.title"))))
        {
            p.closeInventory ();
            PotionGUI gui = new PotionGUI ();
            gui.createMenu (p);
        }

        else if (InventoryGUI.getClickedItem (clicked, Message.replace (p, Menus.get ().getString ("MainGUI.items.settings.title"))))
        {
            p.closeInventory ();
            SettingsGUI gui = new SettingsGUI ();
            gui.createMenu (p);
        }

        else if (InventoryGUI.getClickedItem (clicked, Message.replace (p,Menus.get ().getString ("MainGUI.items.discord.title"))))
        {
            p.closeInventory ();
            DiscordGUI gui = new DiscordGUI ();
            gui.createMenu (p);
        }

        else if (InventoryGUI.getClickedItem (clicked, Message.replace (p, Menus.get ().getString ("MainGUI.items.update_checker.title"))))
        {
            p.closeInventory ();

            // Fetches the published version and handles it in the callback; the player gets a
            // message only once the result arrives.
            new UpdateChecker (plugin, 85898).getVersion (version -> {

                // Compares the running plugin's version ignoring case. Only an exact match gives
                // the up-to-date message; any other string, higher or lower, gives the
                // version-error message.
                if (plugin.getDescription ().getVersion ().equalsIgnoreCase (version))
                    p.sendMessage (Message.replace (p, Lang.get ().getString ("UPDATE_CHECKER_OKEY_PLAYER")));
                else
                    p.sendMessage (Message.replace (p, Lang.get ().getString ("UPDATE_CHECKER_VERSION_ERROR_PLAYER")));
            });
        }
    }
}
