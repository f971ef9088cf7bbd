package com.zalravik.Utils.Utils;

import com.zalravik.Files.Settings;
import com.zalravik.Main;

import java.io.File;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public class Util {

    /**
     * This method can disable a plugin when inserting a JavaPlugin object.
     * @param plugin The plugin which you gave.
     */
    public static void disablePlugin(JavaPlugin plugin) {
        // Nothing happens when the plugin is null or already in the requested state.
        if(plugin != null && plugin.isEnabled())
            Main.getPlugin().getPluginLoader().disablePlugin(plugin);
    }

    /**
     * This method can enable a plugin when inserting a JavaPlugin object.
     * @param plugin The plugin which you gave.
     */
    public static void enablePlugin(JavaPlugin plugin) {
        // Loading goes through the main plugin's loader, so this depends on Main being
        // initialised.
        if(plugin != null && !plugin.isEnabled())
            Main.getPlugin().getPluginLoader().enablePlugin(plugin);
    }

    /**
     * Returns the local host's address, which may be a loopback or LAN address; returns null when
     * the name cannot be resolved.
     */
    public static String getServerIPv4() {
        try {
            return Inet4Address.getLocalHost().getHostAddress();
        }  catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getDateFormat(Date date) {
        // The pattern is read from settings on every call; a missing or invalid pattern makes the
        // constructor throw.
        SimpleDateFormat format1 = new SimpleDateFormat(Settings.getSettings().getString("Date-Format"));
        return format1.format(date);
    }

    /**
     * Downloads the file at the given address into the target directory, keeping the last path segment as file name.
     * @param downloadFileURL The address of the file.
     * @param targetDirectory The directory to save the file in.
     */
    public static void downloadFile(String downloadFileURL, String targetDirectory) {
        try {
            URL url = new URL(downloadFileURL);
            // The file name is everything after the last '/', query string included:
            // ".../a/b.jar?x=1" gives "b.jar?x=1".
            String fileName = downloadFileURL.substring(downloadFileURL.lastIndexOf('/') + 1, downloadFileURL.length());

            Path targetPath = new File(targetDirectory + File.separator + fileName).toPath();

            try (InputStream in = url.openStream()) {
                // An existing file with the same name is overwritten; if the stream fails, the
                // target may be left partly written.
                Files.copy(
                        in,
                        targetPath,
                        StandardCopyOption.REPLACE_EXISTING
                );
            }
        } catch (MalformedURLException e) {
            // MalformedURLException is thrown when the URL has no known protocol, not when the
            // file is absent.
            Main.getDebugLogger().log(Level.WARNING, "The address of the file to download was not found!", e);
        } catch (Exception e) {
            Main.getDebugLogger().log(Level.SEVERE, "An error was encountered while downloading the file.", e);
        }
    }

}
