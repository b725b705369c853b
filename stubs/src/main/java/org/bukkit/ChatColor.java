// Stand-in for the Bukkit API: the one colour code EnderKey uses.
package org.bukkit;

public final class ChatColor {
	public static final String AQUA = "§b";
}
