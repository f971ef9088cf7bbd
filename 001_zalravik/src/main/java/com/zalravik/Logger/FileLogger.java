/*
 * Appends timestamped lines to text files in the plugin's logs folder. The constructor makes that
 * folder when it is absent and targets <fileName>.txt. addMessage fills the %date% and %message%
 * tokens of the FileLog.format template, applies the player's colour codes and appends one line.
 * addLogMessage builds a new logger for log.txt on each call.
 */
package com.zalravik.Logger;

import com.zalravik.Files.Settings;
import com.zalravik.Main;
import com.zalravik.Utils.Utils.ColorUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;

public class FileLogger {
	
	private File file;
	private final String format = Settings.getSettings().getString("FileLog.format").toString();
	
	public FileLogger(String fileName) {
		if(!new File(Main.getPlugin().getDataFolder() + "/logs/").exists()) {
			new File(Main.getPlugin().getDataFolder() + "/logs/").mkdir();
		}
		this.file = new File(Main.getPlugin().getDataFolder() + "/logs/" + fileName + ".txt");		
	}
	
    public void addMessage(Player p, String message) {
        // Append mode keeps earlier lines, and FileWriter creates a missing file, so setup need
        // not run first; an IOException drops the line without output.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file,true))) {
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			String date = dateFormat.format(new Date());
            // Both tokens are replaced as plain text, so the message is written as it is.
            bw.append(ColorUtil.colorCodes(p, format.replace("%date%", date).replace("%message%", message)) + "\n");
        }catch(IOException e) {}
    }
	
	public void setup() {
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void addLogMessage(Player p, String message) {
		new FileLogger("log").addMessage(p, message);
	}

}
