// Minecraft server stand-in: runs plugin.yml's plug-in on chat and commands typed on standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private Listener listener;

	/**
	 * Returns the server itself, where Bukkit returns a separate plugin manager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener registered, while Bukkit's plugin manager keeps every one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	private void callEvent(Object event) throws Exception {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
				m.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		new File("plugins").mkdir();
		plugin.server = new Server();
		plugin.dataFolder = new File("plugins", yml.getProperty("name"));
		plugin.onEnable();
		Set<String> joined = new HashSet<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			CommandSender sender = System.out::println;
			String[] parts = line.split(": ", 2);
			if (parts.length == 2 && !line.startsWith("/")) {
				Player p = new Player(parts[0]);
				if (joined.add(parts[0]))
					plugin.server.callEvent((PlayerJoinEvent) () -> p);
				sender = p;
				line = parts[1];
				if (!line.startsWith("/")) {
					AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, line);
					plugin.server.callEvent(chat);
					System.out.println("<" + p.getName() + "> " + chat.getMessage());
					continue;
				}
			}
			String[] words = line.substring(1).split(" ");
			plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
