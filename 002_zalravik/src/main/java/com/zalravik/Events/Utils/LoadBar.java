/*
 * Shows a countdown on a player's experience bar and level, running every 20 server ticks. When
 * the bar empties, it dispatches the stored command from the console, with the player's
 * placeholders filled in by Message.replace. Building the object starts the countdown at once. The
 * repeating task reads the shared count, time and taskId fields and uses its own id to cancel
 * itself.
 */
package com.zalravik.Events.Utils;

import com.zalravik.Utils.Message;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class LoadBar
{
    Player player;
    float time;
    float count;
    Plugin plugin;
    int taskId;
    String command;

    public LoadBar (Plugin plugin, Player player, float time, String command)
    {
        this.player = player;
        this.time = time;
        this.plugin = plugin;
        this.count = time;
        this.command = command;
        this.launch ();
    }

    public void launch ()
    {
        // Starts just below a full bar. With time 5, each run removes 0.2, so 0.99 reaches about
        // -0.01 on the fifth run while the level shows 4, 3, 2, 1, 0.
        this.player.setExp (0.99F);
        this.player.setLevel ((int) this.count);

        this.taskId = Bukkit.getScheduler ().scheduleSyncRepeatingTask (this.plugin, new Runnable ()
        {
            @Override
            public void run ()
            {
                // A player who left ends the countdown; for op or bypass players the bar freezes
                // and the command never runs.
                if (!player.isOnline ())
                    Bukkit.getScheduler ().cancelTask (taskId);
                if (!player.isOnline () || player.isOp () || player.hasPermission ("fakelobbydeluxe.countdown.bypass"))
                    return;

                count -= 1F;

                float exp = player.getExp ();
                float remove = 1F / time;
                float newExp = exp - remove;
                player.setExp (newExp);
                player.setLevel ((int) count);

                // Once the bar is empty, stop the countdown and run the configured command
                if (newExp <= 0F)
                {
                    Bukkit.getScheduler ().cancelTask (taskId);
                    Bukkit.getServer ().dispatchCommand (Bukkit.getConsoleSender (),
                            Message.replace (player, command));
                }
            }
        }, 0L, 20L);
    }
}
