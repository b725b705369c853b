// Stand-in for the Bukkit API: a player that prints each message and sound it gets and keeps them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final List<String> received = new ArrayList<>();
	private final int level;
	private final List<String> permissions;

	public Player(int level, String... permissions) {
		this.level = level;
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println(message);
		received.add(message);
	}

	public int getLevel() {
		return level;
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Here the sound lands in received as a "sound NAME" line; Bukkit plays it to the client
	 * instead.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}
}
