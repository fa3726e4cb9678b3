package de.lorritix.lvlrq.util;

import de.lorritix.lvlrq.LevelRequirement;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Keeps config.yml in the plugin's data folder. getConfig gives the same object every time.
 */
public class ConfigManager {
	
	private LevelRequirement plugin;
	
	public ConfigManager(LevelRequirement plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Writes the default config.yml if there is none yet
	 */
	public void setup() {
		plugin.saveDefaultConfig();
	}
	
	/**
	 * @return The loaded config.yml
	 */
	public FileConfiguration getConfig() {
		return plugin.getConfig();
	}
	
	/**
	 * Writes the config back to config.yml
	 */
	public void save() {
		plugin.saveConfig();
	}
}
