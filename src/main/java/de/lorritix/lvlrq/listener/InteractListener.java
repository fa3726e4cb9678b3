/*
 * Gates use of a held item on the player's experience level, based on the material-to-level
 * entries in the shared config. Listed items get their required level written as lore, and players
 * below it are told so and have the event cancelled. The held item is also dropped if
 * enableItemDrop is set.
 */
package de.lorritix.lvlrq.listener;

import de.lorritix.lvlrq.LevelRequirement;
import de.lorritix.lvlrq.util.MessageManager.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractListener implements Listener {
	
	private LevelRequirement plugin;
	private FileConfiguration config;
	
	public InteractListener(LevelRequirement plugin) {
		this.plugin = plugin;
		this.config = this.plugin.cfgmgr.getConfig();
	}
	
	/**
	 * HIGHEST runs after lower-priority handlers, so this cancellation comes late in the chain.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent e) {
		if (e.getItem() == null) return;
		if (e.getPlayer().hasPermission("levelrq.bypass")) return;
		
		ItemStack item = e.getItem();
		Player p = e.getPlayer();
		
		// Uses the same material-name keys that the set command writes.
		if (!config.contains(item.getType().toString())) return;
		
		int reqLvl = config.getInt(item.getType().toString());
		
		//Show the required level as the item's lore
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<String>();
		lore.add("§5Req. Lvl: §6" + reqLvl);
		// Replaces any existing lore, and does so even for players who meet the level.
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		// With reqLvl 30, level 30 passes, while level 29 goes on to be blocked.
		if (p.getLevel() >= reqLvl) return;
		
		plugin.msgmgr.msg(p, MessageType.BAD, "You're not allowed to use this");
		
		e.setCancelled(true);
		
		if (config.getBoolean("enableItemDrop")) {
			// Drops the held item at the player's location, then empties the hand slot.
			p.getWorld().dropItem(p.getLocation(), p.getItemInHand());
			p.getInventory().setItemInHand(new ItemStack(Material.AIR));
		}
		
	}
}
