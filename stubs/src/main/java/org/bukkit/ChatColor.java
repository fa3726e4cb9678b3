// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three colours exist here; Bukkit's ChatColor defines many more.
	 */
	GREEN('a'), YELLOW('e'), RED('c');
	
	private final char code;
	
	private ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
