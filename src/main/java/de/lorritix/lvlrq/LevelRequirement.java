/*
 * Runs as the Bukkit plugin's entry point: on enable it creates the config and message helpers,
 * sets up the config and registers the damage and interact listeners. The command handler lets a
 * player with permission store a required level for the material in their hand, saving the config
 * right away. The listeners take the config object from cfgmgr when they are built, so cfgmgr must
 * exist and be set up before they are registered.
 */
package de.lorritix.lvlrq;

import de.lorritix.lvlrq.listener.DamageListener;
import de.lorritix.lvlrq.listener.InteractListener;
import de.lorritix.lvlrq.util.ConfigManager;
import de.lorritix.lvlrq.util.MessageManager;
import de.lorritix.lvlrq.util.MessageManager.MessageType;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LevelRequirement extends JavaPlugin {

	public static final String PREFIX = "[LevelRQ] ";
	
	public ConsoleCommandSender console;
	public ConfigManager cfgmgr;
	public MessageManager msgmgr;
	
	private PluginManager pm;
	
	public void onEnable() {
		// Must be assigned before any msgmgr.cout call, because cout sends through this field.
		console = this.getServer().getConsoleSender();
		
		pm = this.getServer().getPluginManager();
		cfgmgr = new ConfigManager(this);
		msgmgr = new MessageManager(this);
		
		// Runs before the listeners are built, since their constructors fetch cfgmgr.getConfig()
		// once and keep it.
		cfgmgr.setup();
		
		//Initialize Listeners
		pm.registerEvents(new DamageListener(this), this);
		pm.registerEvents(new InteractListener(this), this);
		
		
		msgmgr.cout(MessageType.INFO, "Enabled without any Errors!");
	}
	
	public void onDisable() {
		cfgmgr.save();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console senders get a message on the console, and true is returned so no usage text is
		// shown.
		if (!(sender instanceof Player)) {
				msgmgr.cout(MessageType.BAD, "You need to be a Player in order to use this!");
				return true;
		}
		
		Player p = (Player) sender;
		
		//Check if the command sender has the required permission
		if (!p.hasPermission("levelrq.setrq")) {
			msgmgr.msg(p, MessageType.BAD, "You don't have the required premission to use this command!");
			return true;
		}
		
		//Check if the command sender provide a Level
		if (args.length != 1) {
			msgmgr.msg(p, MessageType.BAD, "Invalid amount of Arguments!");
			// Returning false makes Bukkit show the command's usage text; failed permission and
			// empty-hand checks return true instead.
			return false;
		}
		
		//Parse input to Int
		int level;
		try {
			// For example "10" gives 10, while "ten" throws and is caught below; negative values
			// such as "-5" parse and are stored.
			level = Integer.parseInt(args[0]);
		} catch (Exception e) {
			msgmgr.msg(p, MessageType.BAD, "The entered Level needs to be a number!");
			return false;
		}
		
		ItemStack item = p.getItemInHand();
		
		//Check if the item in the hand is also an actual item
		if (item.getType() == Material.AIR) {
			msgmgr.msg(p, MessageType.BAD, "You need to have an item in your hand!");
			return true;
		}
		
		//Add item to Level Requirement list
		cfgmgr.getConfig().set(item.getType().toString(), level);
		
		
		cfgmgr.save();
		msgmgr.msg(p, MessageType.GOOD, "You sucessfully added a new Level Requirement");
		return true;
	}
	
}
