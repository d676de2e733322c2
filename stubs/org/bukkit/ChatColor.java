// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four of Bukkit's colours exist here.
	 */
	GOLD, BLUE, GREEN, RED;

	@Override
	public String toString() {
		return "\u00a7" + "69ac".charAt(ordinal());
	}
}
