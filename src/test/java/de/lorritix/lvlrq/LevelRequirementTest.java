/*
 * Each test builds a fresh stub Server on a temporary folder, which enables the plugin. start then
 * requires level 30 for DIAMOND_SWORD in memory and puts that sword in Steve's hand. Tests drive
 * the plugin by command or by event, and check return values, cancellation, lore, the held item,
 * or config.yml as saved reads it back from disk.
 */
package de.lorritix.lvlrq;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class LevelRequirementTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private Server server;
	private LevelRequirement plugin;
	private FileConfiguration config;
	private Player steve = new Player("Steve");
	private ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
	
	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		plugin = (LevelRequirement) server.plugin;
		// This is the same cached object the plugin reads, so a set here takes effect at once.
		config = plugin.cfgmgr.getConfig();
		config.set("DIAMOND_SWORD", 30);
		steve.getInventory().setItemInHand(sword);
	}
	
	private String saved() throws Exception {
		return new String(Files.readAllBytes(folder.getRoot().toPath().resolve("LevelRequirement/config.yml")));
	}
	
	private boolean setrq(CommandSender sender, String... args) {
		return plugin.onCommand(sender, null, "setrq", args);
	}
	
	private boolean cancelled(Event event) throws Exception {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}
	
	private boolean attack() throws Exception {
		return cancelled(new EntityDamageByEntityEvent(steve));
	}
	
	@Test
	public void enableWritesDefaultConfig() throws Exception {
		// The value set in start is never saved, so the file holds only the two defaults.
		assertEquals("enableDamageCheck: true\nenableItemDrop: false\n", saved());
	}
	
	@Test
	public void setrqStoresAndSaves() throws Exception {
		steve.permissions.add("levelrq.setrq");
		// dispatch strips the slash; the file shows 20 only if the command saved it.
		server.dispatch(steve, "/setrq 20");
		assertTrue(saved().contains("DIAMOND_SWORD: 20"));
	}
	
	@Test
	public void setrqRefusals() {
		// True means handled: the console and a player without the permission are refused without
		// the usage text, while missing or non-numeric args give false.
		assertTrue(setrq(server.getConsoleSender(), "5"));
		assertTrue(setrq(steve, "5"));
		steve.permissions.add("levelrq.setrq");
		assertFalse(setrq(steve));
		assertFalse(setrq(steve, "five"));
		steve.getInventory().setItemInHand(new ItemStack(Material.AIR));
		assertTrue(setrq(steve, "5"));
		// None of the refusals, the empty hand included, touched the stored 30.
		assertEquals(30, config.getInt("DIAMOND_SWORD"));
		assertFalse(config.contains("AIR"));
	}
	
	@Test
	public void attackChecks() throws Exception {
		assertTrue(attack());
		assertEquals("[§5Req. Lvl: §630]", sword.getItemMeta().getLore().toString());
		steve.level = 30;
		// Level 30 against a requirement of 30 passes, so an equal level meets it.
		assertFalse(attack());
		steve.level = 0;
		steve.permissions.add("levelrq.bypass");
		assertFalse(attack());
		steve.permissions.clear();
		config.set("enableDamageCheck", false);
		assertFalse(attack());
		config.set("enableDamageCheck", true);
		config.set("enableItemDrop", true);
		assertTrue(attack());
		// With item drop on, the hit is still cancelled and the hand is emptied.
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}
	
	@Test
	public void useChecks() throws Exception {
		assertTrue(cancelled(new PlayerInteractEvent(steve, sword)));
		// No item (null) and an item without a requirement both pass.
		assertFalse(cancelled(new PlayerInteractEvent(steve, null)));
		assertFalse(cancelled(new PlayerInteractEvent(steve, new ItemStack(Material.STICK))));
	}
	
	@Test
	public void disableSavesConfig() throws Exception {
		plugin.onDisable();
		// onDisable wrote the unsaved in-memory 30 from start to disk.
		assertTrue(saved().contains("DIAMOND_SWORD: 30"));
	}
}
