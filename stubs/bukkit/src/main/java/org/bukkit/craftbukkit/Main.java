// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/** java -jar in a server folder: loads plugins/*.jar, ticks 20 times a second, reads the console from standard input. */
public class Main {
	private static final String EOF = "\u0000eof";

	public static void main(String[] args) throws Exception {
		final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread("console") {
			@Override
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
					for (String line; (line = in.readLine()) != null;) lines.add(line);
				} catch (Exception e) {
					e.printStackTrace();
				}
				lines.add(EOF);
			}
		};
		reader.setDaemon(true);
		reader.start();
		CraftServer server = CraftServer.start(new File("."));
		server.loadPlugins();
		server.print("Done! For help, type \"help\"");
		long waitUntil = 0, tick = 0, next = System.nanoTime();
		while (!server.isStopped()) {
			while (tick >= waitUntil && !lines.isEmpty()) {
				String line = lines.poll();
				if (line.equals(EOF)) line = "stop";
				String[] w = line.trim().split("\\s+");
				if (w[0].equalsIgnoreCase("wait") && w.length > 1) {
					waitUntil = tick + Long.parseLong(w[1]);
				} else {
					server.console(line);
				}
				if (server.isStopped()) break;
			}
			if (server.isStopped()) break;
			server.tick(1);
			tick++;
			next += 50000000L;
			long sleep = (next - System.nanoTime()) / 1000000L;
			if (sleep > 0) Thread.sleep(sleep);
		}
		System.exit(0);
	}
}
