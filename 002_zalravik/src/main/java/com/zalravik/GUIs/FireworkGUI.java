/*
 * Builds a 54-slot chest menu for editing the plugin's firework settings and reacts to clicks on
 * it. createMenu reads each setting (two colors, type, power, trail, flicker, consecutive count)
 * from the plugin config and picks an icon per value, then opens the menu for the player.
 * clickedMenu finds which control was clicked by comparing the item with each configured title,
 * moves that setting to its next value, saves the config and calls createMenu again so the icons
 * match the new values. The launch control spawns a firework from the saved settings at the
 * player's location, and the exit control opens the main menu. All state lives in the shared
 * plugin config, so the settings are the same for every player.
 */
package com.zalravik.GUIs;

import com.zalravik.Files.Menus;
import com.zalravik.Utils.GUI;
import com.zalravik.Utils.InventoryGUI;
import com.zalravik.Utils.Message;
import com.zalravik.main;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Keeps no fields of its own beyond the plugin handle, so any instance behaves the same;
 * clickedMenu relies on createMenu of the same object to redraw the menu after a change.
 */
public class FireworkGUI {

    /**
     * Plugin instance looked up once when the class loads; every read and write below goes through
     * its in-memory config, and saveConfig writes that config out.
     */
    private static Plugin plugin = main.getPlugin(main.class);

    /**
     * Builds the menu fresh from the current config each time, so it is also the redraw step that
     * clickedMenu calls after every change except exit.
     */
    public void createMenu(Player p) {
        // The menu title comes from the menus file with placeholders resolved for this player, and
        // 54 slots gives six rows numbered 0 to 53.
        final Inventory i = GUI.createInventory(Message.replace(p, Menus.get().getString("FireworkGUI.title")), 54);

        // Puts a glass pane in each of the 54 slots first; the controls below then go into slots
        // 10, 12, 14, 16, 20, 22, 24, 40 and 53, and the panes stay only where no control is
        // placed.
        for(int x = 0; x < 54; x++) {
            GUI.createItem(i, Material.STAINED_GLASS_PANE, 15, 1, x, " ", null);
        }

        // The name and lore are resolved once and shared by every branch of the color chain,
        // because only the wool variant changes with the setting.
        String colorname = Message.replace(p,Menus.get().getString("FireworkGUI.items.color.title"));
        List<String> colorlore = Message.replaceList(p,Menus.get().getStringList("FireworkGUI.items.color.lore"));

        // Picks the wool variant for the primary color by exact, case-sensitive name; LIME and
        // OLIVE pass the same variant, as do NAVY and BLUE, so those pairs show the same icon in
        // slot 10.
        if(plugin.getConfig().getString("Firework.Color").equals("YELLOW")) {
            GUI.createItem(i, Material.WOOL, 4, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("WHITE")) {
            GUI.createItem(i, Material.WOOL, 0, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("TEAL")) {
            GUI.createItem(i, Material.WOOL, 9, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("SILVER")) {
            GUI.createItem(i, Material.WOOL, 8, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("RED")) {
            GUI.createItem(i, Material.WOOL, 14, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("PURPLE")) {
            GUI.createItem(i, Material.WOOL, 10, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("ORANGE")) {
            GUI.createItem(i, Material.WOOL, 1, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("OLIVE")) {
            GUI.createItem(i, Material.WOOL, 5, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("NAVY")) {
            GUI.createItem(i, Material.WOOL, 11, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("MAROON")) {
            GUI.createItem(i, Material.WOOL, 12, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("LIME")) {
            GUI.createItem(i, Material.WOOL, 5, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("GREEN")) {
            GUI.createItem(i, Material.WOOL, 13, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("GRAY")) {
            GUI.createItem(i, Material.WOOL, 7, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("FUCHSIA")) {
            GUI.createItem(i, Material.WOOL, 2, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("BLUE")) {
            GUI.createItem(i, Material.WOOL, 11, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("BLACK")) {
            GUI.createItem(i, Material.WOOL, 15, 1, 10, colorname, colorlore);
        } else if(plugin.getConfig().getString("Firework.Color").equals("AQUA")) {
            GUI.createItem(i, Material.WOOL, 3, 1, 10, colorname, colorlore);
        } else {
            // Any name not listed gets the same variant as BLACK, which matches the color the
            // launch branch falls back to.
            GUI.createItem(i, Material.WOOL, 15, 1, 10, colorname, colorlore);
        }

        // Name and lore shared by every type icon in slot 12.
        String typename = Message.replace(p,Menus.get().getString("FireworkGUI.items.type.title"));
        List<String> typelore = Message.replaceList(p,Menus.get().getStringList("FireworkGUI.items.type.lore"));

        // Each firework type gets its own item as an icon, checked by exact name against the five
        // names the click handler cycles through.
        if(plugin.getConfig().getString("Firework.Type").equals("BALL")) {
            GUI.createItem(i, Material.SLIME_BALL, 0, 1, 12, typename, typelore);
        } else if(plugin.getConfig().getString("Firework.Type").equals("BALL_LARGE")) {
            GUI.createItem(i, Material.FIREWORK_CHARGE, 0, 1, 12, typename, typelore);
        } else if(plugin.getConfig().getString("Firework.Type").equals("BURST")) {
            GUI.createItem(i, Material.FIREWORK, 0, 1, 12, typename, typelore);
        } else if(plugin.getConfig().getString("Firework.Type").equals("CREEPER")) {
            // CREEPER is shown as a player head built from this texture value instead of a plain
            // material.
            GUI.createSkull(i, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZjQyNTQ4MzhjMzNlYTIyN2ZmY2EyMjNkZGRhYWJmZTBiMDIxNWY3MGRhNjQ5ZTk0NDQ3N2Y0NDM3MGNhNjk1MiJ9fX0=", typename, typelore, 12);
        } else if(plugin.getConfig().getString("Firework.Type").equals("STAR")) {
            GUI.createItem(i, Material.NETHER_STAR, 0, 1, 12, typename, typelore);
        } else {
            // An unknown type shows the same icon as STAR, while a click on it moves the setting
            // to BALL.
            GUI.createItem(i, Material.NETHER_STAR, 0, 1, 12, typename, typelore);
        }

        // The stored power, 1 to 4, is passed as the item's fourth argument, so the icon in slot
        // 14 changes with the setting; for example power 3 passes 3.
        if(plugin.getConfig().getInt("Firework.Power") == 1) {
            GUI.createItem(i, Material.FIREWORK, 0, 1, 14, Message.replace(p,Menus.get().getString("FireworkGUI.items.power.title")), Message.replaceList(p,Menus.get().getStringList("FireworkGUI.items.power.lore")));
        } else if(plugin.getConfig().getInt("Firework.Power") == 2) {
            GUI.createItem(i, Material.FIREWORK, 0, 2, 14, Message.replace(p,Menus.get().getString("FireworkGUI.items.power.title")), Message.replaceList(p,Menus.get().getStringList("FireworkGUI.items.power.lore")));
        } else if(plugin.getConfig().getInt("Firework.Power") == 3) {
            GUI.createItem(i, Material.FIREWORK, 0, 3, 14, Message.replace(p,Menus.get().getString("FireworkGUI.items.power.title")), Message.replaceList(p,Menus.get().getStringList("FireworkGUI.items.power.lore")));
        } else if(plugin.getConfig().getInt("Firework.Power") == 4) {
            GUI.createItem(i, Material.FIREWORK, 0, 4, 14, Message.replace(p,Menus.get().getString("FireworkGUI.items.power.title")), Message.replaceList(p,Menus.get().getStringList("FireworkGUI.items.power.lore")));
        } else {
            // Any other stored power, including 0, shows the same icon as power 1, and a click
            // then resets it to 1.
            GUI.createItem(i, Material.FIREWORK, 0, 1, 14, Message.replace(p,Menus.get().getString("FireworkGUI.items.power.title")), Message.replaceList(p,Menus.get().getStringList("FireworkGUI.items.power.lore")));
        }

        // Trail off shows a blaze rod and trail on shows blaze powder in slot 16.
        if(!plugin.getConfig().getBoolean("Firework.Trail")) {
            GUI.createItem(i, Material.BLAZE_ROD, 0, 1, 16, Message.replace(p, Menus.get().getString("FireworkGUI.items.trail.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.trail.lore")));
        } else {
            GUI.createItem(i, Material.BLAZE_POWDER, 0, 1, 16, Message.replace(p, Menus.get().getString("FireworkGUI.items.trail.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.trail.lore")));
        }
        // Flicker off and on use the same item with variant 8 or 10 in slot 24.
        if(!plugin.getConfig().getBoolean("Firework.Flicker")) {

            GUI.createItem(i, Material.INK_SACK, 8, 1, 24, Message.replace(p, Menus.get().getString("FireworkGUI.items.flicker.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.flicker.lore")));
        } else {
            GUI.createItem(i, Material.INK_SACK, 10, 1, 24, Message.replace(p, Menus.get().getString("FireworkGUI.items.flicker.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.flicker.lore")));
        }

        // The secondary color uses the same name-to-variant mapping and fallback as the primary
        // color, placed in slot 20.
        String colorname2 = Message.replace(p,Menus.get().getString("FireworkGUI.items.color2.title"));
        List<String> colorlore2 = Message.replaceList(p,Menus.get().getStringList("FireworkGUI.items.color2.lore"));

        if(plugin.getConfig().getString("Firework.Color2").equals("YELLOW")) {
            GUI.createItem(i, Material.WOOL, 4, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("WHITE")) {
            GUI.createItem(i, Material.WOOL, 0, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("TEAL")) {
            GUI.createItem(i, Material.WOOL, 9, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("SILVER")) {
            GUI.createItem(i, Material.WOOL, 8, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("RED")) {
            GUI.createItem(i, Material.WOOL, 14, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("PURPLE")) {
            GUI.createItem(i, Material.WOOL, 10, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("ORANGE")) {
            GUI.createItem(i, Material.WOOL, 1, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("OLIVE")) {
            GUI.createItem(i, Material.WOOL, 5, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("NAVY")) {
            GUI.createItem(i, Material.WOOL, 11, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("MAROON")) {
            GUI.createItem(i, Material.WOOL, 12, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("LIME")) {
            GUI.createItem(i, Material.WOOL, 5, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("GREEN")) {
            GUI.createItem(i, Material.WOOL, 13, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("GRAY")) {
            GUI.createItem(i, Material.WOOL, 7, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("FUCHSIA")) {
            GUI.createItem(i, Material.WOOL, 2, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("BLUE")) {
            GUI.createItem(i, Material.WOOL, 11, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("BLACK")) {
            GUI.createItem(i, Material.WOOL, 15, 1, 20, colorname2, colorlore2);
        } else if(plugin.getConfig().getString("Firework.Color2").equals("AQUA")) {
            GUI.createItem(i, Material.WOOL, 3, 1, 20, colorname2, colorlore2);
        } else {
            GUI.createItem(i, Material.WOOL, 15, 1, 20, colorname2, colorlore2);
        }

        // Same pattern as power but with values 1 to 5 in slot 22; for example a count of 4 passes
        // 4, and any other value falls to the else branch and passes 1.
        if(plugin.getConfig().getInt("Firework.Consecutive") == 1) {
            GUI.createItem(i, Material.REDSTONE, 0, 1, 22,  Message.replace(p, Menus.get().getString("FireworkGUI.items.consecutive.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.consecutive.lore")));
        } else if(plugin.getConfig().getInt("Firework.Consecutive") == 2) {
            GUI.createItem(i, Material.REDSTONE, 0, 2, 22,  Message.replace(p, Menus.get().getString("FireworkGUI.items.consecutive.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.consecutive.lore")));
        } else if(plugin.getConfig().getInt("Firework.Consecutive") == 3) {
            GUI.createItem(i, Material.REDSTONE, 0, 3, 22,  Message.replace(p, Menus.get().getString("FireworkGUI.items.consecutive.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.consecutive.lore")));
        } else if(plugin.getConfig().getInt("Firework.Consecutive") == 4) {
            GUI.createItem(i, Material.REDSTONE, 0, 4, 22,  Message.replace(p, Menus.get().getString("FireworkGUI.items.consecutive.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.consecutive.lore")));
        } else if(plugin.getConfig().getInt("Firework.Consecutive") == 5) {
            GUI.createItem(i, Material.REDSTONE, 0, 5, 22,  Message.replace(p, Menus.get().getString("FireworkGUI.items.consecutive.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.consecutive.lore")));
        } else {
            GUI.createItem(i, Material.REDSTONE, 0, 1, 22,  Message.replace(p, Menus.get().getString("FireworkGUI.items.consecutive.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.consecutive.lore")));
        }

        // Launch control in slot 40; clicking it spawns a firework from the current settings.
        GUI.createItem(i, Material.FIREWORK, 0, 1, 40,  Message.replace(p, Menus.get().getString("FireworkGUI.items.firework.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.firework.lore")));

        // Exit control in slot 53, drawn as a player head from this texture value.
        GUI.createSkull(i, "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmViNTg4YjIxYTZmOThhZDFmZjRlMDg1YzU1MmRjYjA1MGVmYzljYWI0MjdmNDYwNDhmMThmYzgwMzQ3NWY3In19fQ==", Message.replace(p, Menus.get().getString("FireworkGUI.items.exit.title")), Message.replaceList(p, Menus.get().getStringList("FireworkGUI.items.exit.lore")), 53);

        // Opening the new inventory replaces whatever menu the player had open, which is how the
        // redraw after a click takes effect.
        p.openInventory(i);
    }

    /**
     * Dispatches on which control was clicked by matching the item against each configured title
     * in turn; the first matching branch wins, so two controls with the same title would always
     * run the earlier branch.
     */
    public void clickedMenu(Player p, int slot, ItemStack clicked, Inventory inv, ClickType type) {

        // Titles are resolved for this player the same way createMenu resolved them, so the two
        // methods agree only while both use the same menu keys.
        if(InventoryGUI.getClickedItem(clicked, Message.replace(p,Menus.get().getString("FireworkGUI.items.color.title")))) {

            // Read once here, unlike createMenu, which reads the key again for each comparison.
            String color = plugin.getConfig().getString("Firework.Color");

            // Moves to the next color in a fixed ring of 16 names; for example RED becomes PURPLE,
            // and AQUA wraps back to YELLOW.
            if(color.equals("YELLOW")) {
                plugin.getConfig().set("Firework.Color", "WHITE");
            } else if(color.equals("WHITE")) {
                plugin.getConfig().set("Firework.Color", "TEAL");
            } else if(color.equals("TEAL")) {
                plugin.getConfig().set("Firework.Color", "SILVER");
            } else if(color.equals("SILVER")) {
                plugin.getConfig().set("Firework.Color", "RED");
            } else if(color.equals("RED")) {
                plugin.getConfig().set("Firework.Color", "PURPLE");
            } else if(color.equals("PURPLE")) {
                plugin.getConfig().set("Firework.Color", "ORANGE");
            } else if(color.equals("ORANGE")) {
                plugin.getConfig().set("Firework.Color", "OLIVE");
            } else if(color.equals("OLIVE")) {
                plugin.getConfig().set("Firework.Color", "NAVY");
            } else if(color.equals("NAVY")) {
                plugin.getConfig().set("Firework.Color", "MAROON");
            } else if(color.equals("MAROON")) {
                plugin.getConfig().set("Firework.Color", "LIME");
            } else if(color.equals("LIME")) {
                plugin.getConfig().set("Firework.Color", "GREEN");
            } else if(color.equals("GREEN")) {
                plugin.getConfig().set("Firework.Color", "GRAY");
            } else if(color.equals("GRAY")) {
                plugin.getConfig().set("Firework.Color", "FUCHSIA");
            } else if(color.equals("FUCHSIA")) {
                plugin.getConfig().set("Firework.Color", "BLUE");
            } else if(color.equals("BLUE")) {
                plugin.getConfig().set("Firework.Color", "BLACK");
            } else if(color.equals("BLACK")) {
                plugin.getConfig().set("Firework.Color", "AQUA");
            } else if(color.equals("AQUA")) {
                plugin.getConfig().set("Firework.Color", "YELLOW");
            } else {
                // An unknown or misspelled name restarts the ring at YELLOW.
                plugin.getConfig().set("Firework.Color", "YELLOW");
            }
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p,Menus.get().getString("FireworkGUI.items.type.title")))) {

            // The type ring is BALL, BALL_LARGE, BURST, CREEPER, STAR and back to BALL; every name
            // in it is a constant of FireworkEffect.Type, so the valueOf call in the launch branch
            // accepts any value this branch writes.
            String type1 = plugin.getConfig().getString("Firework.Type");

            if(type1.equals("BALL")) {
                plugin.getConfig().set("Firework.Type", "BALL_LARGE");
            } else if(type1.equals("BALL_LARGE")) {
                plugin.getConfig().set("Firework.Type", "BURST");
            } else if(type1.equals("BURST")) {
                plugin.getConfig().set("Firework.Type", "CREEPER");
            } else if(type1.equals("CREEPER")) {
                plugin.getConfig().set("Firework.Type", "STAR");
            } else if(type1.equals("STAR")) {
                plugin.getConfig().set("Firework.Type", "BALL");
            } else {
                // Any other stored type restarts the ring at BALL.
                plugin.getConfig().set("Firework.Type", "BALL");
            }
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p,Menus.get().getString("FireworkGUI.items.power.title")))) {
            // getInt yields 0 when the value is missing or not a number, which lands in the final
            // else.
            int power = plugin.getConfig().getInt("Firework.Power");
            // Steps power through 1, 2, 3, 4 and back to 1; for example 4 becomes 1.
            if(power == 1) {
                plugin.getConfig().set("Firework.Power", 2);
            } else if(power == 2) {
                plugin.getConfig().set("Firework.Power", 3);
            } else if(power == 3) {
                plugin.getConfig().set("Firework.Power", 4);
            } else if(power == 4) {
                plugin.getConfig().set("Firework.Power", 1);
            } else {
                // Out-of-ring values such as 0 or 7 reset to 1.
                plugin.getConfig().set("Firework.Power", 1);
            }
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p,Menus.get().getString("FireworkGUI.items.trail.title")))) {
            // Flips the trail flag; a missing value reads as false, so the first click turns it
            // on.
            if(plugin.getConfig().getBoolean("Firework.Trail")) {
                plugin.getConfig().set("Firework.Trail", false);
            } else {
                plugin.getConfig().set("Firework.Trail", true);
            }
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p,Menus.get().getString("FireworkGUI.items.flicker.title")))) {
            // Flips the flicker flag the same way as trail.
            if(plugin.getConfig().getBoolean("Firework.Flicker")) {
                plugin.getConfig().set("Firework.Flicker", false);
            } else {
                plugin.getConfig().set("Firework.Flicker", true);
            }
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p,Menus.get().getString("FireworkGUI.items.color2.title")))) {

            // Same 16-name ring and YELLOW fallback as the primary color, applied to the secondary
            // color key.
            String color = plugin.getConfig().getString("Firework.Color2");

            if(color.equals("YELLOW")) {
                plugin.getConfig().set("Firework.Color2", "WHITE");
            } else if(color.equals("WHITE")) {
                plugin.getConfig().set("Firework.Color2", "TEAL");
            } else if(color.equals("TEAL")) {
                plugin.getConfig().set("Firework.Color2", "SILVER");
            } else if(color.equals("SILVER")) {
                plugin.getConfig().set("Firework.Color2", "RED");
            } else if(color.equals("RED")) {
                plugin.getConfig().set("Firework.Color2", "PURPLE");
            } else if(color.equals("PURPLE")) {
                plugin.getConfig().set("Firework.Color2", "ORANGE");
            } else if(color.equals("ORANGE")) {
                plugin.getConfig().set("Firework.Color2", "OLIVE");
            } else if(color.equals("OLIVE")) {
                plugin.getConfig().set("Firework.Color2", "NAVY");
            } else if(color.equals("NAVY")) {
                plugin.getConfig().set("Firework.Color2", "MAROON");
            } else if(color.equals("MAROON")) {
                plugin.getConfig().set("Firework.Color2", "LIME");
            } else if(color.equals("LIME")) {
                plugin.getConfig().set("Firework.Color2", "GREEN");
            } else if(color.equals("GREEN")) {
                plugin.getConfig().set("Firework.Color2", "GRAY");
            } else if(color.equals("GRAY")) {
                plugin.getConfig().set("Firework.Color2", "FUCHSIA");
            } else if(color.equals("FUCHSIA")) {
                plugin.getConfig().set("Firework.Color2", "BLUE");
            } else if(color.equals("BLUE")) {
                plugin.getConfig().set("Firework.Color2", "BLACK");
            } else if(color.equals("BLACK")) {
                plugin.getConfig().set("Firework.Color2", "AQUA");
            } else if(color.equals("AQUA")) {
                plugin.getConfig().set("Firework.Color2", "YELLOW");
            } else {
                plugin.getConfig().set("Firework.Color2", "YELLOW");
            }
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p,Menus.get().getString("FireworkGUI.items.consecutive.title")))) {
            // Steps the consecutive count through 1 to 5 and wraps; for example 5 becomes 1. Each
            // comparison reads the config again, which is harmless because nothing changes it
            // between reads.
            if(plugin.getConfig().getInt("Firework.Consecutive") == 1) {
                plugin.getConfig().set("Firework.Consecutive", 2);
            } else if(plugin.getConfig().getInt("Firework.Consecutive") == 2) {
                plugin.getConfig().set("Firework.Consecutive", 3);
            } else if(plugin.getConfig().getInt("Firework.Consecutive") == 3) {
                plugin.getConfig().set("Firework.Consecutive", 4);
            } else if(plugin.getConfig().getInt("Firework.Consecutive") == 4) {
                plugin.getConfig().set("Firework.Consecutive", 5);
            } else if(plugin.getConfig().getInt("Firework.Consecutive") == 5) {
                plugin.getConfig().set("Firework.Consecutive", 1);
            } else {
                plugin.getConfig().set("Firework.Consecutive", 1);
            }
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p,Menus.get().getString("FireworkGUI.items.firework.title")))) {
            // Kept final so the scheduled tasks below can use the same spot; later launches happen
            // where the player stood at click time, even if the player moves.
            final Location loc = p.getLocation();
            // The first firework is spawned right away at the player's location and then given the
            // meta built below.
            final Firework fw = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
            final FireworkMeta fwm = fw.getFireworkMeta();
            // Power comes straight from the config, 1 to 4 when set through this menu.
            fwm.setPower(plugin.getConfig().getInt("Firework.Power"));

            // Maps the primary color name to a Bukkit color with the same names as the icon chain
            // in createMenu.
            Color color = null;

            if(plugin.getConfig().getString("Firework.Color").equals("YELLOW")) {
                color = Color.YELLOW;
            } else if(plugin.getConfig().getString("Firework.Color").equals("WHITE")) {
                color = Color.WHITE;
            } else if(plugin.getConfig().getString("Firework.Color").equals("TEAL")) {
                color = Color.TEAL;
            } else if(plugin.getConfig().getString("Firework.Color").equals("SILVER")) {
                color = Color.SILVER;
            } else if(plugin.getConfig().getString("Firework.Color").equals("RED")) {
                color = Color.RED;
            } else if(plugin.getConfig().getString("Firework.Color").equals("PURPLE")) {
                color = Color.PURPLE;
            } else if(plugin.getConfig().getString("Firework.Color").equals("ORANGE")) {
                color = Color.ORANGE;
            } else if(plugin.getConfig().getString("Firework.Color").equals("OLIVE")) {
                color = Color.OLIVE;
            } else if(plugin.getConfig().getString("Firework.Color").equals("NAVY")) {
                color = Color.NAVY;
            } else if(plugin.getConfig().getString("Firework.Color").equals("MAROON")) {
                color = Color.MAROON;
            } else if(plugin.getConfig().getString("Firework.Color").equals("LIME")) {
                color = Color.LIME;
            } else if(plugin.getConfig().getString("Firework.Color").equals("GREEN")) {
                color = Color.GREEN;
            } else if(plugin.getConfig().getString("Firework.Color").equals("GRAY")) {
                color = Color.GRAY;
            } else if(plugin.getConfig().getString("Firework.Color").equals("FUCHSIA")) {
                color = Color.FUCHSIA;
            } else if(plugin.getConfig().getString("Firework.Color").equals("BLUE")) {
                color = Color.BLUE;
            } else if(plugin.getConfig().getString("Firework.Color").equals("BLACK")) {
                color = Color.BLACK;
            } else if(plugin.getConfig().getString("Firework.Color").equals("AQUA")) {
                color = Color.AQUA;
            } else {
                // An unknown name launches as black, matching the fallback icon.
                color = Color.BLACK;
            }

            // Same mapping for the secondary color.
            Color color2 = null;

            if(plugin.getConfig().getString("Firework.Color2").equals("YELLOW")) {
                color2 = Color.YELLOW;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("WHITE")) {
                color2 = Color.WHITE;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("TEAL")) {
                color2 = Color.TEAL;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("SILVER")) {
                color2 = Color.SILVER;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("RED")) {
                color2 = Color.RED;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("PURPLE")) {
                color2 = Color.PURPLE;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("ORANGE")) {
                color2 = Color.ORANGE;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("OLIVE")) {
                color2 = Color.OLIVE;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("NAVY")) {
                color2 = Color.NAVY;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("MAROON")) {
                color2 = Color.MAROON;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("LIME")) {
                color2 = Color.LIME;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("GREEN")) {
                color2 = Color.GREEN;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("GRAY")) {
                color2 = Color.GRAY;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("FUCHSIA")) {
                color2 = Color.FUCHSIA;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("BLUE")) {
                color2 = Color.BLUE;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("BLACK")) {
                color2 = Color.BLACK;
            } else if(plugin.getConfig().getString("Firework.Color2").equals("AQUA")) {
                color2 = Color.AQUA;
            } else {
                color2 = Color.BLACK;
            }

            // Both colors go into a single effect: withColor is called once before the type and
            // once after it, and each call adds a color to the same effect. Type.valueOf throws
            // IllegalArgumentException if the stored type is not an exact constant name.
            fwm.addEffect(FireworkEffect.builder()
                    .withColor(color)
                    .with(FireworkEffect.Type.valueOf(plugin.getConfig().getString("Firework.Type"))).withColor(color2)
                    .trail(plugin.getConfig().getBoolean("Firework.Trail"))
                    .flicker(plugin.getConfig().getBoolean("Firework.Flicker"))
                    .build());
            // Writes the built meta back onto the spawned firework.
            fw.setFireworkMeta(fwm);
            // Schedules one task per consecutive count at x times 4 ticks; for example a count of
            // 3 runs tasks after 4, 8 and 12 ticks, which is 0.2 seconds apart at 20 ticks per
            // second.
            for(int x = 1; x <= plugin.getConfig().getInt("Firework.Consecutive") ; x++) {
                // Each task captures fw, fwm and loc from this click, so tasks from separate
                // clicks run on their own objects.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // Every task calls detonate on the first firework spawned by this click,
                        // not on the one spawned by an earlier task.
                        fw.detonate();
                        // Spawns another firework at the saved location and gives it the same
                        // meta, so each task launches a copy of the same effect.
                        Firework fw2 = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
                        fw2.setFireworkMeta(fwm);
                    }
                }.runTaskLater(plugin, x * 4);
            }
        } else if(InventoryGUI.getClickedItem(clicked, Message.replace(p, Menus.get().getString("FireworkGUI.items.exit.title")))) {
            //Exit Button
            p.closeInventory();
            // Opens the main menu in place of this one.
            MainGUI gui = new MainGUI();
            gui.createMenu(p);
            // Returning here skips the save and redraw below, so the exit click changes no setting
            // and does not reopen this menu.
            return;
        }
        // Reached after every branch except exit, including a click that matched no control, such
        // as a glass pane; the in-memory change is written out before the redraw.
        plugin.saveConfig();
        // Rebuilds and reopens the menu so the icons match the setting that was just changed.
        createMenu(p);
    }
}
