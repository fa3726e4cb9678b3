// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	
	/**
	 * Only one hand slot exists here; Bukkit's inventory holds every slot.
	 */
	private ItemStack hand = new ItemStack(Material.AIR);
	
	public ItemStack getItemInHand() {
		return hand;
	}
	
	public void setItemInHand(ItemStack item) {
		hand = item;
	}
}
