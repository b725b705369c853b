/*
 * Drives the plug-in end to end through StandInServer: each test deletes the saved config so that
 * enable() copies a fresh default, then fires clicks or runs commands and compares what the Player
 * or Console sender recorded. Config changes are made by rewriting the file's text with editConfig
 * and then reloading, either directly or through a reload command.
 */
package plugin.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class EnderKeyMainTest {
	static final String OPEN = "§5[EnderKey] §aEnder chest opened!§r";
	static final String NO_LEVEL = "§5[EnderKey] §cWrong level!§r";
	static final String NO_PERMISSIONS = "§5[EnderKey] §cNo permission!§r";
	static final Path CONFIG = Paths.get("plugins/EnderKey/config.yml");

	JavaPlugin plugin;

	@Before
	public void enable() throws Exception {
		// Without this delete, saveDefaultConfig would keep a file edited by an earlier test,
		// because it copies the default only when no file exists.
		Files.deleteIfExists(CONFIG);
		plugin = StandInServer.enable();
	}

	/**
	 * Plain text replacement: if from is absent, the file is written back unchanged, so a typo
	 * leaves the test running against the old value.
	 */
	void editConfig(String from, String to) throws Exception {
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG), "UTF-8").replace(from, to).getBytes("UTF-8"));
	}

	PlayerInteractEvent click(Player player, Action action, Block block) throws Exception {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
		plugin.getServer().getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Right-clicks an ender chest. Success means not cancelled, plus the message and a LEVEL_UP
	 * sound; any refusal means cancelled, plus its message and BLAZE_HIT. In both cases received
	 * must hold exactly those two entries.
	 */
	void assertClick(String message, int level, String... permissions) throws Exception {
		Player player = new Player(level, permissions);
		boolean opens = message.equals(OPEN);
		assertEquals(!opens, click(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.ENDER_CHEST)).isCancelled());
		assertEquals(asList(message, opens ? "sound LEVEL_UP" : "sound BLAZE_HIT"), player.received);
	}

	@Test
	public void adminsAndVipsOpenByTheirRules() throws Exception {
		assertClick(OPEN, 0, "enderkey.admin", "enderkey.vip");
		assertClick(OPEN, 5, "enderkey.vip");
		assertClick(NO_LEVEL, 10, "enderkey.vip");
	}

	@Test
	public void playersNeedTheExactLevel() throws Exception {
		assertClick(OPEN, 10);
		assertClick(NO_LEVEL, 11);
	}

	@Test
	public void playersNeedTheNodeWhenNotDefault() throws Exception {
		editConfig("default: true", "default: false");
		plugin.reloadConfig();
		assertClick(NO_PERMISSIONS, 10);
		assertClick(OPEN, 10, "enderkey.player");
		assertClick(NO_LEVEL, 9, "enderkey.player");
	}

	@Test
	public void otherClicksAreLeftAlone() throws Exception {
		Player player = new Player(10);
		assertFalse(click(player, Action.LEFT_CLICK_BLOCK, new Block(Material.ENDER_CHEST)).isCancelled());
		assertFalse(click(player, Action.RIGHT_CLICK_AIR, null).isCancelled());
		assertFalse(click(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.STONE)).isCancelled());
		assertEquals(0, player.received.size());
	}

	@Test
	public void enderkeyShowsUsage() {
		Player player = new Player(0);
		plugin.getCommand("enderkey").execute(player, "enderkey", new String[0]);
		assertEquals("§b/enderkey reload -> This command reloads the config!", player.received.get(1));
	}

	@Test
	public void reloadIsForAdmins() throws Exception {
		assertReload("enderkey", "reload");
		// The first round left LevelCount: 7 on disk; re-enabling deletes it, restores the default
		// with LevelCount: 10 and gives a fresh plugin, so the second edit has text to replace.
		enable();
		assertReload("enderkeyreload");
	}

	void assertReload(String command, String... args) throws Exception {
		Player player = new Player(0, "enderkey.vip");
		Player admin = new Player(0, "enderkey.admin");
		editConfig("LevelCount: 10", "LevelCount: 7");
		plugin.getCommand(command).execute(player, command, args);
		plugin.getCommand(command).execute(admin, command, args);
		assertEquals(NO_PERMISSIONS, player.received.get(0));
		assertEquals(asList("§5[EnderKey] §aConfig reloaded!§r", "sound LEVEL_UP"), admin.received);
		// A plain level-7 player now opens, which shows the reload read the edited file rather
		// than keeping the earlier value.
		assertClick(OPEN, 7);
		Console console = new Console();
		plugin.getCommand(command).execute(console, command, args);
		// A sender that is not a Player gets the message alone, with no sound entry.
		assertEquals(asList("§5[EnderKey] §aConfig reloaded!§r"), console);
	}

	static class Console extends ArrayList<String> implements CommandSender {
		public void sendMessage(String message) {
			add(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	}
}
