package de.lorritix.lvlrq.listener;

import de.lorritix.lvlrq.LevelRequirement;
import de.lorritix.lvlrq.util.MessageManager.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Applies only when the damager entity is itself a player, so projectile hits are not checked.
 */
public class DamageListener implements Listener {
	
	private LevelRequirement plugin;
	private FileConfiguration config;
	
	public DamageListener(LevelRequirement plugin) {
		this.plugin = plugin;
		this.config = this.plugin.cfgmgr.getConfig();
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		//Check for enableDamageCheck
		if (!config.getBoolean("enableDamageCheck")) return;
		
		//Check if damager is a player entity
		if (!(e.getDamager() instanceof Player)) return;
		Player p = (Player) e.getDamager();
		
		//Check if player has bypass permission
		if (p.hasPermission("levelrq.bypass")) return;
		
		ItemStack item = p.getItemInHand();
		//Check if player has an item in hand
		if (item == null) return;
		
		//Check if configuration file contains the item in hand
		if (!config.contains(item.getType().toString())) return;
		
		//Get required level from configuration file
		int reqLvl = config.getInt(item.getType().toString());
		
		//Show the required level as the item's lore
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<String>();
		// This replaces any existing lore instead of appending to it. It is written before the
		// level check, so players who meet the level also get the label.
		lore.add("§5Req. Lvl: §6" + reqLvl);
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		//Check if player has the required level
		if (p.getLevel() >= reqLvl) return;
		
		plugin.msgmgr.msg(p, MessageType.BAD, "You're not allowed to use this");
		
		// Cancelling stops the damage from being applied.
		e.setCancelled(true);
		
		if (config.getBoolean("enableItemDrop")) {
			// The held item is read before the hand is cleared. Swapping these two lines would
			// drop air.
			p.getWorld().dropItem(p.getLocation(), p.getItemInHand());
			p.getInventory().setItemInHand(new ItemStack(Material.AIR));
		}
		
	}
}
