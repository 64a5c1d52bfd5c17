// Bukkit server stand-in: main enables the plug-in in plugin.yml and runs typed lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final CommandSender console = new CommandSender("console", new HashSet<>());
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public void broadcastMessage(String message) {
		console.sendMessage(message);
		players.values().forEach(player -> player.sendMessage(message));
	}

	public BukkitScheduler getScheduler() { return scheduler; }

	/**
	 * Gives the bukkit.version property, else a fixed 1.12.2 string, not the running server's
	 * version.
	 */
	public String getBukkitVersion() { return System.getProperty("bukkit.version", "1.12.2-R0.1-SNAPSHOT"); }

	public Command getPluginCommand(String name) { return commands.get(name); }

	/**
	 * Not part of Bukkit: enables the plugin named in plugin.yml, then reads "join name MATERIAL
	 * perms..." or "name /command args" lines from standard input.
	 */
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, ?>) plugin.get("commands")).keySet().forEach(name -> server.commands.put(name, new Command(name)));
		JavaPlugin main = (JavaPlugin) Class.forName((String) plugin.get("main")).getDeclaredConstructor().newInstance();
		main.init(new File("plugins", (String) plugin.get("name")));
		main.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			CommandSender sender = words[0].equals("console") ? server.console : server.players.get(words[0]);
			Command command = words.length > 1 ? server.commands.get(words[1].substring(1)) : null;
			if (words[0].equals("join") && words.length > 2) {
				server.players.put(words[1], new Player(words[1], Material.valueOf(words[2]), Arrays.asList(words).subList(3, words.length)));
			} else if (sender != null && command != null) {
				synchronized (server) {
					command.execute(sender, Arrays.copyOfRange(words, 2, words.length));
				}
			}
		}
	}
}
