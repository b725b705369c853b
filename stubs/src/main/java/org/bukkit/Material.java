// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	ENDER_CHEST, STONE
}
