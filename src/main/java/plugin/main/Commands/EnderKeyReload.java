/*
 * Handles the enderkeyreload command and ignores any arguments. It reloads the plugin config for
 * senders holding the admin permission node named in the config, and answers with a prefixed
 * message and, for players, a sound, as the "reload" argument of enderkey does.
 */
package plugin.main.Commands;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugin.main.EnderKeyMain;

public class EnderKeyReload implements CommandExecutor {

	/**
	 * Read once here, so reloadConfig does not change them; the messages below are read on each
	 * call and do pick up a reload.
	 */
	String preffix;
	String suffix;
	
	private EnderKeyMain plugin;
	
	public EnderKeyReload(EnderKeyMain main) {
		
		plugin = main;
		preffix = plugin.getConfig().getString("minecraft.messages.preffix");
		preffix = preffix.replace("&", "§");
		suffix = plugin.getConfig().getString("minecraft.messages.suffix");
		suffix = suffix.replace("&", "§");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Null for non-player senders, so they get the message without a sound.
		Player p = sender instanceof Player ? (Player) sender : null;
		
		String noPermissionsMessage = plugin.getConfig().getString("minecraft.messages.NoPermissions");
		noPermissionsMessage = noPermissionsMessage.replace("&", "§");
		
		String configReloadMessage = plugin.getConfig().getString("minecraft.messages.ConfigReload");
		configReloadMessage = configReloadMessage.replace("&", "§");
		
		if(cmd.getName().equalsIgnoreCase("enderkeyreload")){
			if(!sender.hasPermission(plugin.getConfig().getString("minecraft.settings.admin-players.permissions"))) {
				sender.sendMessage(preffix + noPermissionsMessage + suffix);
				if(p != null) p.playSound(p.getLocation(),Sound.BLAZE_HIT, 1.0F, 1.0F);
				
			} else {
				
				plugin.reloadConfig();
				sender.sendMessage(preffix + configReloadMessage + suffix);
				if(p != null) p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				
			}

			return true;
		}
			return true;
		}
}
