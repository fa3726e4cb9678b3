// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names; console lines stand for players.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	/**
	 * Bukkit's Server has no such field; a plugin is found through its PluginManager.
	 */
	public final JavaPlugin plugin;
	
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Map<String, String>> commands;
	
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}
	
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public void dispatch(CommandSender sender, String line) {
		// Unlike Bukkit's dispatchCommand, this drops the line's first character, sends every
		// label to the one plugin and checks no command permission.
		String[] words = line.substring(1).split(" ");
		if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(commands.get(words[0]).get("usage").replace("<command>", words[0]));
		}
	}
	
	// A line is "/command args", or a player's name then "level 30", "perm levelrq.setrq",
	// "hold DIAMOND_SWORD" (AIR empties the hand), "/command args", "attack" or "use".
	public void run(String line) throws ReflectiveOperationException {
		if (line.startsWith("/")) {
			dispatch(console, line);
			return;
		}
		String[] words = line.split(" ", 3);
		Player p = players.computeIfAbsent(words[0], Player::new);
		ItemStack held = p.getItemInHand();
		Event event;
		switch (words[1]) {
		case "level": p.level = Integer.parseInt(words[2]); return;
		case "perm": p.permissions.add(words[2]); return;
		case "hold": p.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2]))); return;
		case "attack": event = new EntityDamageByEntityEvent(p); break;
		case "use": event = new PlayerInteractEvent(p, held.getType() == Material.AIR ? null : held); break;
		default: dispatch(p, line.substring(words[0].length() + 1)); return;
		}
		pluginManager.callEvent(event);
		System.out.println((event.isCancelled() ? "Cancelled " : "Allowed ") + held.getItemMeta().getLore());
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}
