package de.lorritix.lvlrq.util;

import de.lorritix.lvlrq.LevelRequirement;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * All plugin output is formatted as prefix, then color, then text, so the prefix keeps the default
 * color.
 */
public class MessageManager {
	
	public enum MessageType {
		GOOD(ChatColor.GREEN),
		INFO(ChatColor.YELLOW),
		BAD(ChatColor.RED);
		
		public ChatColor color;
		
		private MessageType(ChatColor color) {
			this.color = color;
		}
	}
	
	private LevelRequirement plugin;
	
	public MessageManager(LevelRequirement plugin) {
		this.plugin = plugin;
	}
	

	/**
	 * Sends a message with the predefined prefix to the provided player
	 * 
	 * @param p Player instance of the player who is getting the message
	 * @param type Type of the message
	 * @param messages The message! (can be multiple)
	 */
	public void msg(Player p, MessageType type, String... messages) {
		// Each message is sent as its own line. Passing no messages sends nothing.
		for (String msg : messages) {
			p.sendMessage(LevelRequirement.PREFIX + type.color + msg);
		}
	}
	
	
	/**
	 * Sends a message with the predefined prefix to the server console
	 * 
	 * @param type Type of the message
	 * @param messages The message! (can be multiple)
	 */
	public void cout(MessageType type, String... messages) {
		for (String msg : messages) {
			// Requires console, which is assigned in onEnable.
			plugin.console.sendMessage(LevelRequirement.PREFIX + type.color + msg);
		}
	}
}
