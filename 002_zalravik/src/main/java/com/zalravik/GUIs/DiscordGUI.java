/*
 * Builds a 45-slot menu that shows each Discord logging option as a head, green or red by its
 * boolean in the plugin config, plus a test head and an exit head. clickedMenu matches the clicked
 * item by display name: exit returns to MainGUI, test sends a Discord message, and an option head
 * flips its config value. After a flip it saves the config and redraws the menu. Both methods
 * build the same option list, so titles, keys and slots must be kept in step between them.
 */
package com.zalravik.GUIs;

import com.zalravik.Files.Lang;
import com.zalravik.Files.Menus;
import com.zalravik.Utils.GUI;
import com.zalravik.Utils.InventoryGUI;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DiscordGUI
{
    /**
     * Head texture values passed to GUI.createSkull: red for options that are off, green for
     * options that are on.
     */
    String red = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWZkZTNiZmNlMmQ4Y2I3MjRkZTg1NTZlNWVjMjFiN2YxNWY1ODQ2ODRhYjc4NTIxNGFkZDE2NGJlNzYyNGIifX19";
    String green = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDI3Y2E0NmY2YTliYjg5YTI0ZmNhZjRjYzBhY2Y1ZTgyODVhNjZkYjc1MjEzNzhlZDI5MDlhZTQ0OTY5N2YifX19";
    /**
     * Plugin instance looked up once and shared by all instances, used for config access and
     * Discord messages.
     */
    private static main plugin = main.getPlugin (main.class);

    public void createMenu (Player p)
    {
        Inventory i = GUI.createInventory (Menus.getString (p, "DiscordGUI.title"), 45);

        // Fills every slot with a filler pane first, so the heads placed afterwards replace panes
        // at their own slots.
        for (int x = 0; x < 45; x++)
            GUI.createItem (i, Material.STAINED_GLASS_PANE, 15, 1, x, " ", null);

        // Each entry: item title;config key;slot
        ArrayList<String> list = new ArrayList<>();

        list.add (Menus.getString (p, "DiscordGUI.items.join-log") + ";Discord.join-log;10");
        list.add (Menus.getString (p, "DiscordGUI.items.quit-log") + ";Discord.quit-log;12");
        list.add (Menus.getString (p, "DiscordGUI.items.enable-server-log") + ";Discord.enable-server-log;14");
        list.add (Menus.getString (p, "DiscordGUI.items.disable-server-log") + ";Discord.disable-server-log;16");
        list.add (Menus.getString (p, "DiscordGUI.items.chat-log") + ";Discord.chat-log;20");

        for (String x : list)
        {
            // Yields title, config key and slot; a title that itself contains ';' would shift
            // these fields and break the slot parse.
            String [] y = x.split (";");

            // A missing key reads as false, so an option absent from the config shows as red.
            if (plugin.getConfig ().getBoolean (y[1]))
                GUI.createSkull (i, this.green, "§a" + y[0], null, Integer.valueOf (y[2]));
            else
                GUI.createSkull (i, this.red, "§c" + y[0], null, Integer.valueOf (y[2]));
        }

        GUI.createSkull (i, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzg3M2MxMmJmZmI1MjUxYTBiODhkNWFlNzVjNzI0N2NiMzlhNzVmZjFhODFjYmU0YzhhMzliMzExZGRlZGEifX19",
                Menus.getString (p, "DiscordGUI.items.test.title"), Menus.getList (p, "DiscordGUI.items.test.lore"), 31);

        GUI.createSkull (i, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmViNTg4YjIxYTZmOThhZDFmZjRlMDg1YzU1MmRjYjA1MGVmYzljYWI0MjdmNDYwNDhmMThmYzgwMzQ3NWY3In19fQ==",
                Menus.getString (p, "DiscordGUI.items.exit.title"), Menus.getList (p, "DiscordGUI.items.exit.lore"), 44);

        p.openInventory (i);
    }

    public void clickedMenu (Player p, int slot, ItemStack clicked, Inventory inv)
    {
        // Checked before the option list, so the exit and test heads never reach the toggle loop.
        if (InventoryGUI.getClickedItem (clicked, Menus.getString (p, "DiscordGUI.items.exit.title")))
        {
            MainGUI gui = new MainGUI();
            gui.createMenu (p);
            return;
        }

        else if (InventoryGUI.getClickedItem (clicked, Menus.getString (p, "DiscordGUI.items.test.title")))
        {
            // Sends the language file's DISCORD_TEST text with placeholders replaced, then reopens
            // this menu.
            plugin.sendDiscordMessage (Message.replace (p, Lang.get ().getString ("DISCORD_TEST")));
            this.createMenu (p);
            return;
        }

        // Must match the list in createMenu, because a click is matched against "§a" or "§c" plus
        // the same title.
        ArrayList<String> list = new ArrayList<>();

        list.add (Menus.getString (p, "DiscordGUI.items.join-log") + ";Discord.join-log;10");
        list.add (Menus.getString (p, "DiscordGUI.items.quit-log") + ";Discord.quit-log;12");
        list.add (Menus.getString (p, "DiscordGUI.items.enable-server-log") + ";Discord.enable-server-log;14");
        list.add (Menus.getString (p, "DiscordGUI.items.disable-server-log") + ";Discord.disable-server-log;16");
        list.add (Menus.getString (p, "DiscordGUI.items.chat-log") + ";Discord.chat-log;20");

        for (String x : list)
        {
            String [] y = x.split (";");

            if (InventoryGUI.getClickedItem (clicked, "§a" + y[0]) || InventoryGUI.getClickedItem (clicked, "§c" + y[0]))
            {
                // Flips the boolean: an option that reads true becomes false, and anything else,
                // missing keys included, becomes true.
                if (plugin.getConfig ().getBoolean (y[1])) plugin.getConfig ().set (y[1], false);
                else plugin.getConfig().set (y[1], true);
            }
        }

        // Runs after every click that gets this far, even on a filler pane, so the config is saved
        // and the menu redrawn each time.
        plugin.saveConfig ();
        this.createMenu (p);
    }
}
