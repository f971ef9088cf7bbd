package com.zalravik.Utils.Utils;

import com.zalravik.Main;
import com.zalravik.Utils.CustomPlaceholder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ColorUtil {

    /**
     * This method will color all the colorcodes given in.
     * @param message This is the message which has colorcodes.
     * @return String With colorcodes colored in
     */
    public static String colorCodes(@Nullable String message) {
        // Null passes straight to Bukkit's translator, which rejects it, so the nullable
        // annotation does not mean null is accepted here.
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * This method will color the colorcodes set in a message and replace the placeholders for the player.
     * @param player This is the context to grab placeholders from.
     * @param message This is the message to color in.
     * @return String Colored message.
     */
    public static String colorCodes(@Nonnull Player player, @Nullable String message) {
        //colorance
        message = colorCodes(message);

        //placeholders
        return replacePlaceholders(player, message);
    }

    /**
     * This method will replace the placeholders set in a message.
     * @param player This is the context to grab placeholders from.
     * @param message This is the message to replace the placeholders in.
     * @return String Message with the placeholders replaced.
     */
    public static String replacePlaceholders(@Nonnull Player player, @Nullable String message){
        // PlaceholderAPI runs only when the plugin flag says it is present; the custom
        // placeholders below always run, after it.
        if (Main.PHAEnabled) message = PlaceholderAPI.setPlaceholders(player, message);

        // Because custom placeholders are applied last, any tokens that PlaceholderAPI produced
        // are also subject to them.
        return CustomPlaceholder.setPlaceholders(player, message);
    }

    /**
     * This method will color all the colorcodes a List of messages has.
     * @param list Given in message list.
     * @return List Colored message.
     */
    public static List<String> colorCodes(@Nullable List<String> list) {
        List<String> listColored = new ArrayList<>();

        // A null list throws here despite the annotation; an empty list gives an empty new list,
        // and the input is never modified.
        for(String x: list) {
            listColored.add(colorCodes(x));
        }

        return listColored;
    }

    /**
     * This method will color all the colorcodes a List of messages has and replace the placeholders in each message.
     * @param player This is the context to replace the placeholders by.
     * @param list Given in message list.
     * @return List Colored message.
     */
    public static List<String> colorCodes(@Nonnull Player player, @Nullable List<String> list) {
        List<String> listColored = new ArrayList<>();

        // Every entry is colored and then has its placeholders filled, in that order, so codes
        // that placeholders insert stay untranslated.
        for(String x: list) {
            listColored.add(colorCodes(player, x));
        }

        return listColored;
    }

}
