/*
 * Handles the enderkey command: with no arguments it prints a usage banner, and with "reload" it
 * reloads the plugin config for senders holding the permission node named in that config. Players
 * also hear a sound for each outcome.
 */
package plugin.main.Commands;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugin.main.EnderKeyMain;

/**
 * Handles /enderkey. With no arguments it prints usage; with "reload" it reloads the
 * config, but only for holders of the admin permission node.
 */
public class EnderKey implements CommandExecutor {

	/**
	 * Set only in the constructor, with "&" turned into "§", so a later reloadConfig does not
	 * change them.
	 */
	String preffix;
	String suffix;
	
	private EnderKeyMain plugin;

	public EnderKey(EnderKeyMain main) {
		plugin = main;
		preffix = plugin.getConfig().getString("minecraft.messages.preffix");
		preffix = preffix.replace("&", "§");
		suffix = plugin.getConfig().getString("minecraft.messages.suffix");
		suffix = suffix.replace("&", "§");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Null for non-player senders such as the console, which skips the sounds.
		Player p = sender instanceof Player ? (Player) sender : null;
		
		String noPermissionsMessage = plugin.getConfig().getString("minecraft.messages.NoPermissions");
		noPermissionsMessage = noPermissionsMessage.replace("&", "§");
		
		String configReloadMessage = plugin.getConfig().getString("minecraft.messages.ConfigReload");
		configReloadMessage = configReloadMessage.replace("&", "§");
		
		if(cmd.getName().equalsIgnoreCase("enderkey")) {
			if(args.length == 0){
				sender.sendMessage(ChatColor.AQUA + "==============================================");
				sender.sendMessage(ChatColor.AQUA + "/enderkey reload -> This command reloads the config!");
				sender.sendMessage(ChatColor.AQUA + "==============================================");
				return true;
			}
			// Any other first argument sends nothing and falls through to return true.
			if(args[0].equalsIgnoreCase("reload")){
				// The node name is read from the config on each call.
				if(!sender.hasPermission(plugin.getConfig().getString("minecraft.settings.admin-players.permissions"))){
					sender.sendMessage(preffix + noPermissionsMessage + suffix);
					if(p != null) p.playSound(p.getLocation(), Sound.BLAZE_HIT, 1.0F, 1.0F);
				} else{
					plugin.reloadConfig();
					sender.sendMessage(preffix + configReloadMessage + suffix);
					if(p != null) p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				}
			return true;
			}
		}
			// Returning true on every path keeps Bukkit from printing the command's usage text.
			return true;
		}
}
