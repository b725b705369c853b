/*
 * Decides whether a right click on an ender chest may open it, by permission tier and exact
 * experience level. Admin-node holders always open; VIP-node holders need the VIP level; others
 * need the players level, plus the players node when players.default is false. Each outcome sends
 * a prefixed message and a sound.
 */
package plugin.main.Handlers;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import plugin.main.EnderKeyMain;

public class OpenHandler implements Listener {

	/**
	 * Read once in the constructor, so a config reload leaves them as they were.
	 */
	String preffix;
	String suffix;
	
	private EnderKeyMain plugin;

	public OpenHandler(EnderKeyMain main) {
		plugin = main;
		preffix = plugin.getConfig().getString("minecraft.messages.preffix");
		preffix = preffix.replace("&", "§");
		suffix = plugin.getConfig().getString("minecraft.messages.suffix");
		suffix = suffix.replace("&", "§");
	}
	
	@EventHandler
	public void PIE(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		
		// Message texts are read on every interaction, including ones that return early, so a
		// reload takes effect here.
		String noLevelMessage = plugin.getConfig().getString("minecraft.messages.NoLevel");
		noLevelMessage = noLevelMessage.replace("&", "§");
		
		String openMessage = plugin.getConfig().getString("minecraft.messages.open");
		openMessage = openMessage.replace("&", "§");
		
		String noPermissionsMessage = plugin.getConfig().getString("minecraft.messages.NoPermissions");
		noPermissionsMessage = noPermissionsMessage.replace("&", "§");
		
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// Right clicks in the air have no clicked block, so only right clicks on an ender chest go
		// on.
		if(e.getClickedBlock() == null || e.getClickedBlock().getType() != Material.ENDER_CHEST) {
			return;
		}
		if(!p.hasPermission(plugin.getConfig().getString("minecraft.settings.admin-players.permissions"))){
			if(!p.hasPermission(plugin.getConfig().getString("minecraft.settings.vip-players.permissions"))){
				if(plugin.getConfig().getBoolean("minecraft.settings.players.default")){
					// The level must equal LevelCount exactly: with LevelCount 5, a player at
					// level 4 or 6 is refused.
					if(p.getLevel() != plugin.getConfig().getInt("minecraft.settings.players.LevelCount")){
						e.setCancelled(true);
						p.sendMessage(preffix + noLevelMessage + suffix);
						p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1.0F, 1.0F);
						} else {
							// Clearing the cancel flag lets the chest open even if an earlier
							// listener cancelled the event.
							e.setCancelled(false);
							p.sendMessage(preffix + openMessage + suffix);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
							} 
						} else {
							// With players.default off, a player without the players permission
							// node is refused before any level check.
							if(!p.hasPermission(plugin.getConfig().getString("minecraft.settings.players.permissions"))){
								e.setCancelled(true);
								p.sendMessage(preffix + noPermissionsMessage + suffix);
								p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1.0F, 1.0F);
								} else {
									if(p.getLevel() != plugin.getConfig().getInt("minecraft.settings.players.LevelCount")){
										e.setCancelled(true);
										p.sendMessage(preffix + noLevelMessage + suffix);
										p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1.0F, 1.0F);
										} else {
											e.setCancelled(false);
											p.sendMessage(preffix + openMessage + suffix);
											p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
											}
									}
							}
				} else{
					// VIP holders are matched against the VIP LevelCount instead of the players
					// one.
					if(p.getLevel() != plugin.getConfig().getInt("minecraft.settings.vip-players.LevelCount")) {
						e.setCancelled(true);
						p.sendMessage(preffix + noLevelMessage + suffix);
						p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1.0F, 1.0F);
						} else{
							e.setCancelled(false);
							p.sendMessage(preffix + openMessage + suffix);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
							}
					}
			} else{
				// Admin holders skip all level checks.
				e.setCancelled(false);
				p.sendMessage(preffix + openMessage + suffix);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
		}
}
