// Stand-in for the Bukkit API: a place to play a sound at.
package org.bukkit;

public class Location {
}
