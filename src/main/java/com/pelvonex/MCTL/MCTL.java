/*
 * Lets players shorten links, either with the mctl command or automatically in chat, and keeps a
 * per-player on/off setting in players.yml in the plugin data folder. onEnable loads that file
 * into players before it registers the listeners, so every handler can use it. The command
 * handler, the join handler and the chat handler's read of players all lock on the plugin
 * instance, because chat events arrive asynchronously. A word counts as a link when it contains
 * any suffix in coms.
 */
package com.pelvonex.MCTL;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MCTL extends JavaPlugin implements Listener {
	Logger log = Logger.getLogger("Minecraft");
	public File pf;
	/**
	 * Matching is by substring, so "example.com" also matches ".co". A single hit is enough.
	 */
	public String[] coms = new String[] { ".com", ".org", ".biz", ".co",".co.uk",".gov",".me",".io",".it",".ca",".info" };
	public YamlConfiguration players;

	@Override
	public void onEnable() {
		// The folder must exist before players.yml can be created inside it.
		this.getDataFolder().mkdir();
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// Metrics startup failures are ignored
		}
		pf = new File(getDataFolder(), "players.yml");
		if (!pf.exists()) {
			try {
				pf.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The file is loaded only here, and each later set is written back with save.
		players = YamlConfiguration.loadConfiguration(pf);
		this.log("Visit linkshort.example to shortern your link outside of minecraft!");
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	public void log(String tolog) {
		this.log.info("[MCTL] " + tolog);
	}

	@Override
	public synchronized boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("mctl")) {
			if (args.length < 1) {
				sender.sendMessage(ChatColor.GREEN
						+ "You can shorten your links 3 ways!");
				sender.sendMessage(ChatColor.GOLD
						+ "1. Type any link ingame!");
				sender.sendMessage(ChatColor.GOLD + "2. Type /mctl <link>.");
				sender.sendMessage(ChatColor.GOLD
						+ "3. Go to linkshort.example and shorten your link there!");
				sender.sendMessage(ChatColor.BLUE + "/mctl <shorten> - turn shortening on or off");
				return true;
			}
			// "shorten" is checked before URL matching, so that word is never treated as a link.
			if(args[0].equalsIgnoreCase("shorten"))
			{
				if(!(sender instanceof Player))
				{
					sender.sendMessage(ChatColor.RED + "This is an ingame command only.");
					return true;
				}
				Player p = (Player) sender;
				// A name missing from the file reads as false, so toggling it stores true.
				boolean shorten = players.getBoolean(p.getName());
				players.set(p.getName(), !shorten);
				try {
					players.save(pf);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(ChatColor.GREEN + "Set shorten to " + !shorten);
				return true;
			}
			String url = args[0];
			for (String s : coms) {
				if (url.contains(s)) {
					// A null result means the lookup failed and is shown as a server error.
					String furl = URLReader.getLink(url);
					sender.sendMessage(ChatColor.RED + (furl == null ? "Sorry, an error has accured with the MCTL servers!" : "Your new link is "
							+ furl));
					return true;
				}
			}
			sender.sendMessage(ChatColor.RED + url + " is not a valid URL");
			return true;
		}
		return false;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		String msg = event.getMessage();
		// Splitting on whitespace drops runs of spaces, and each word is rejoined with one
		// trailing space, so "hi  x.io" becomes "hi " plus the new link plus " ".
		Scanner s = new Scanner(msg);
		String fmsg = "";
		boolean shorten;
		synchronized (this) {
			shorten = players.getBoolean(event.getPlayer().getName());
		}
		while (s.hasNext()) {
			String n = s.next();
			// break found skips the append below because the word was already added. The plain
			// break leaves only the for loop, so the word is then appended unchanged.
			found: {
				for (String c : coms) {
					if (n.contains(c)) {
						if(shorten)
						{
							String flink = URLReader.getLink(n);
							if (flink == null) {
								event.getPlayer()
										.sendMessage(
												ChatColor.RED
														+ "Sorry, an error has accured with the MCTL servers!");
								fmsg += n + " ";
								break found;
							}
							fmsg += flink + " ";
							break found;
						}
						// Shortening is off for this player: keep the word as typed
						break;
					}
				}
				fmsg += n + " ";
			}
		}
		event.setMessage(fmsg);

	}
	@EventHandler
	public synchronized void onPlayerJoin(PlayerJoinEvent event)
	{
		Player p = event.getPlayer();
		// New players start with shortening on, and existing entries are left as they are.
		if(!players.contains(p.getName()))
		{
			players.set(p.getName(), true);
			try {
				players.save(pf);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
