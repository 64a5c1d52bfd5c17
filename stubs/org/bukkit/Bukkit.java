// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	/**
	 * The owner is ignored, and unlike Bukkit there is no check that size is a multiple of 9.
	 */
	public static Inventory createInventory(Object owner, int size) { return new Inventory(size); }
}
