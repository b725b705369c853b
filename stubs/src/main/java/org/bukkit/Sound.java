// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
	BLAZE_HIT, LEVEL_UP
}
