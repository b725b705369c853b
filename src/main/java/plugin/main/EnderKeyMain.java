/*
 * Enables the plug-in by writing the bundled config.yml when none is saved yet, binding the
 * enderkey and enderkeyreload commands to their executors and registering OpenHandler's event
 * handlers.
 */
package plugin.main;

import org.bukkit.plugin.java.JavaPlugin;

import plugin.main.Commands.EnderKey;
import plugin.main.Commands.EnderKeyReload;
import plugin.main.Handlers.OpenHandler;

public class EnderKeyMain extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getCommand("enderkey").setExecutor(new EnderKey(this));
		getCommand("enderkeyreload").setExecutor(new EnderKeyReload(this));
		getServer().getPluginManager().registerEvents(new OpenHandler(this), this);
	}
}
