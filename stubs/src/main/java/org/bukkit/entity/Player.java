// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, CommandSender {
	
	public int level;
	public final Set<String> permissions = new HashSet<>();
	
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	
	public Player(String name) {
		this.name = name;
	}
	
	/**
	 * Only the names in permissions count here; Bukkit also grants permissions to operators and by
	 * default.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	
	public int getLevel() {
		return level;
	}
	
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	public World getWorld() {
		return new World();
	}
	
	public Location getLocation() {
		return new Location();
	}
}
