// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names, then plays each line
// of standard input as one player (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static JavaPlugin enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		// Only onEnable is called; a Bukkit server also calls onLoad before it and onDisable at
		// shutdown.
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				Player player = new Player(Integer.parseInt(words[0]), words[1].equals("-") ? new String[0] : words[1].split(","));
				if (words[2].startsWith("/")) {
					String label = words[2].substring(1);
					plugin.getCommand(label).execute(player, label, Arrays.copyOfRange(words, 3, words.length));
				} else {
					PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(words[2]),
							words.length > 3 ? new Block(Material.valueOf(words[3])) : null);
					plugin.getServer().getPluginManager().callEvent(event);
					System.out.println("cancelled " + event.isCancelled());
				}
			} catch (Exception e) {
				System.out.println("error " + e);
			}
		}
	}
}
