/*
 * Declares the title and action-bar messaging that each per-version class implements.
 */
package com.zalravik.Utils;

import org.bukkit.entity.Player;

public interface MainAPI
{
	public void sendTitle(String title, String subtitle, Player player);
	
	public void sendActionBar(String message, Player player);
}
