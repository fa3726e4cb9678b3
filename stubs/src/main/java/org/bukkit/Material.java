// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, STICK, BOW, IRON_SWORD, DIAMOND_SWORD
}
