package com.zalravik.Utils;

import org.bukkit.Bukkit;

public class ServerVersion {

	/**
	 * Compares only the part before the first "-" in the Bukkit version, for example "1.16.5" from
	 * "1.16.5-R0.1-SNAPSHOT". The version must start with the flag's text, so "1.18" is not
	 * taken for "1.8".
	 */
	public static boolean v1_8 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.8");
	public static boolean v1_9 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.9");
	public static boolean v1_10 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.10");
	public static boolean v1_11 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.11");
	public static boolean v1_12 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.12");
	public static boolean v1_13 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.13");
	public static boolean v1_14 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.14");
	public static boolean v1_15 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.15");
	public static boolean v1_16 = Bukkit.getBukkitVersion().split("-")[0].startsWith("1.16");
	
	public static String getServerVersion() {
		// Takes the fourth dot-separated package segment of the server class, so the server class
		// package must have at least four segments.
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	}

}
