package com.zalravik.Utils.Utils;

import com.zalravik.Main;
import com.zalravik.Utils.Effects.Actionbar;
import com.zalravik.Utils.Effects.Json;
import com.zalravik.Utils.Effects.Title;
import com.zalravik.Utils.Enums.Sounds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.logging.Level;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang.NullArgumentException;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;

public class PlayerUtil {

    /**
     * The constructor stores whatever it is given without checking.
     */
    @Nonnull
    private Player player;

    public PlayerUtil(@Nonnull Player player) {
        this.player = player;
    }

    /**
     * Gets the ping of the player through the server internals.
     * @return The amount in ping, or "0" if it could not be retrieved.
     */
    public String getPing() {
        // Reflection reaches the server player handle; any failure, such as a missing method or
        // field, is logged and "0" is returned.
        try {

            // locate getHandle method
            Method getHandleMethod = this.player.getClass().getDeclaredMethod("getHandle");
            // invoke getHandle
            Object nmsplayer = getHandleMethod.invoke(this.player);
            // locate field ping
            Field pingField = nmsplayer.getClass().getDeclaredField("ping");
            // return value
            return String.valueOf(pingField.getInt(nmsplayer));

        } catch (Exception e) {
            Main.getDebugLogger().log(Level.WARNING, "The internet status of the player could not be retrieved.", e);
        }

        return "0";
    }

    /**
     * Gets the host name of the player's address.
     * @return The host name of the player's address.
     */
    public String getIP() {
        // getHostName may block while it does a reverse DNS lookup.
        return this.player.getAddress().getHostName();
    }

    /**
     * Play a sound to the player.
     * @param sound The effect you want to play: must be from {@link Sounds}
     * @param volume The volume of the sound effect.
     * @param pitch The pitch of the sound effect.
     */
    public void playSound(@Nonnull Sounds sound, float volume, float pitch) {
        try  {
            // The sound plays at the player's own location, so only the area around them hears it.
            this.player.playSound(this.player.getLocation(), sound.getSound(), volume, pitch);
        } catch (NullPointerException | NullArgumentException | ArrayIndexOutOfBoundsException e) {
            // These exception types are reported as an unknown sound; every other failure goes to
            // the general handler below.
            Main.getDebugLogger().log(Level.WARNING, "An unknown sound effect was attempted to be played.", e);
        } catch (Exception exception) {
            Main.getDebugLogger().log(Level.WARNING, "An error was encountered while playing the sound effect.", exception);
        }
    }

    /**
     * This method will allow you to clear the players inventory.
     */
    public void clearInventory() {
        this.player.getInventory().clear();
    }

    /**
     * This method will allow you to clear the players chat.
     * Note that it will spam a message in the players chat.
     */
    public void clearChat() {
        // 125 blank lines push earlier chat out of view.
        for(int x = 0; x < 125 ; x ++) {
            this.player.sendMessage(" ");
        }
    }

    /**
     * This method will allow you to clear the potion effects of a player.
     */
    public void clearPotionEffects() {
        // Each effect is removed by type, which clears every active potion effect.
        for(PotionEffect effect: this.player.getActivePotionEffects())
            this.player.removePotionEffect(effect.getType());
    }

    /**
     * Spawns and detonates a firework at the player's location, then spawns a second one with the same effect.
     */
    public void fireFirework() {
        try{
            Location loc = this.player.getLocation();
            // getWorld may return null, in which case the catch below logs the error.
            Firework fw = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
            FireworkMeta fwm = fw.getFireworkMeta();

            // Power 1 is stored in the meta but has no effect on the first firework, which is
            // detonated at once.
            fwm.setPower(1);
            fwm.addEffect(FireworkEffect.builder().withColor(Color.RED).with(FireworkEffect.Type.STAR).trail(true).flicker(true).build());

            fw.setFireworkMeta(fwm);
            fw.detonate();

            // The second firework is not detonated, so it flies with the same meta before it
            // bursts.
            Firework fw2 = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
            fw2.setFireworkMeta(fwm);
        } catch (Exception exception) {
            Main.getDebugLogger().log(Level.WARNING, "An error was encountered while detonating the fireworks.", exception);
        }
    }


    /**
     * This method will send a title to the player.
     * @param title This is the title above on the screen.
     * @param subtitle This title below the title on the screen.
     * @param seconds This is the duration the title will be displayed on screen.
     */
    public void sendTitle(@Nullable String title, @Nullable String subtitle, int seconds) {
        // Seconds are converted to ticks at 20 per second, so 3 seconds gives 60.
        Title.sendTitles(this.player, seconds * 20, ColorUtil.colorCodes(this.player, title), ColorUtil.colorCodes(this.player, subtitle));
    }

    /**
     * This method will send an actionbar above the hotbar of the player.
     * @param message This is the message above the hotbar.
     * @param seconds This is the duration the message will show.
     */
    public void sendActionbar(@Nullable String message, int seconds) {
        // The duration is passed in ticks: 2 seconds becomes 40.
        Actionbar.sendActionBar(this.player, ColorUtil.colorCodes(this.player, message), seconds * 20, Main.getPlugin());
    }

    /**
     * Sends each message of the list like {@link #sendMessage(String)} does.
     * @param messages The messages to send.
     */
    public void sendListMessage(@Nullable List<String> messages){
        // A null list throws here; the catch below handles only failures inside a single line.
        for (String x: messages) {
            try {
                if(x.startsWith("[OPENURL] ")){
                    // The prefixes are "[OPENURL] " and "[SUGGCMD] ", both 10 characters with the
                    // space. The rest is text;hover;target.
                    String[] y = x.substring(10).split(";");
                    Json.JsonStringBuilder builder = new Json().append(ColorUtil.colorCodes(this.player, y[0]));
                    builder.setHoverAsTooltip(ColorUtil.colorCodes(this.player, y[1]));
                    // The click target only has placeholders replaced and is not colored, because
                    // color codes would corrupt a URL or command.
                    builder.setClickAsURL(ColorUtil.replacePlaceholders(this.player, y[2]));
                    builder.save().send(this.player);
                } else if(x.startsWith("[SUGGCMD] ")){
                    String[] y = x.substring(10).split(";");
                    Json.JsonStringBuilder builder = new Json().append(ColorUtil.colorCodes(this.player, y[0]));
                    builder.setHoverAsTooltip(ColorUtil.colorCodes(this.player, y[1]));
                    builder.setClickAsSuggestCmd(ColorUtil.replacePlaceholders(this.player, y[2]));
                    builder.save().send(this.player);
                } else if(x.startsWith("[EXECMD] ")){
                    // "[EXECMD] " is 9 characters and "[HOVER] " is 8, so each substring length
                    // matches its own prefix.
                    String[] y = x.substring(9).split(";");
                    Json.JsonStringBuilder builder = new Json().append(ColorUtil.colorCodes(this.player, y[0]));
                    builder.setHoverAsTooltip(ColorUtil.colorCodes(this.player, y[1]));
                    builder.setClickAsExecuteCmd(ColorUtil.replacePlaceholders(this.player, y[2]));
                    builder.save().send(this.player);
                } else if(x.startsWith("[HOVER] ")){
                    String[] y = x.substring(8).split(";");
                    Json.JsonStringBuilder builder = new Json().append(ColorUtil.colorCodes(this.player, y[0]));
                    builder.setHoverAsTooltip(ColorUtil.colorCodes(this.player, y[1]));
                    builder.save().send(this.player);
                } else {
                    this.player.sendMessage(ColorUtil.colorCodes(this.player, x));
                }
            } catch(Exception exception) {
                this.player.sendMessage(ColorUtil.colorCodes(this.player, x));
            }
        }
    }

    /**
     * This method will send a message to the player.
     * @param x This is the text message you want to send.
     */
    public void sendMessage(String x) {
        // Each line is handled the same way as in sendListMessage. A null message throws inside
        // the catch handler as well, so it reaches the caller.
        try {
            if(x.startsWith("[OPENURL] ")){
                String[] y = x.substring(10).split(";");
                Json.JsonStringBuilder builder = new Json().append(ColorUtil.colorCodes(this.player, y[0]));
                builder.setHoverAsTooltip(ColorUtil.colorCodes(this.player, y[1]));
                builder.setClickAsURL(ColorUtil.replacePlaceholders(this.player, y[2]));
                builder.save().send(this.player);
            } else if(x.startsWith("[SUGGCMD] ")){
                String[] y = x.substring(10).split(";");
                Json.JsonStringBuilder builder = new Json().append(ColorUtil.colorCodes(this.player, y[0]));
                builder.setHoverAsTooltip(ColorUtil.colorCodes(this.player, y[1]));
                builder.setClickAsSuggestCmd(ColorUtil.replacePlaceholders(this.player, y[2]));
                builder.save().send(this.player);
            } else if(x.startsWith("[EXECMD] ")){
                String[] y = x.substring(9).split(";");
                Json.JsonStringBuilder builder = new Json().append(ColorUtil.colorCodes(this.player, y[0]));
                builder.setHoverAsTooltip(ColorUtil.colorCodes(this.player, y[1]));
                builder.setClickAsExecuteCmd(ColorUtil.replacePlaceholders(this.player, y[2]));
                builder.save().send(this.player);
            } else if(x.startsWith("[HOVER] ")){
                String[] y = x.substring(8).split(";");
                Json.JsonStringBuilder builder = new Json().append(ColorUtil.colorCodes(this.player, y[0]));
                builder.setHoverAsTooltip(ColorUtil.colorCodes(this.player, y[1]));
                builder.save().send(this.player);
            } else {
                this.player.sendMessage(ColorUtil.colorCodes(this.player, x));
            }
        } catch(Exception exception) {
            this.player.sendMessage(ColorUtil.colorCodes(this.player, x));
        }
    }

}
