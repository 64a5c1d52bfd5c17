// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * A concrete class here, whereas Bukkit's Inventory is an interface.
 */
public class Inventory {
	private final ItemStack[] contents;

	public Inventory(int size) { contents = new ItemStack[size]; }

	public ItemStack[] getContents() { return contents; }

	public void setItem(int index, ItemStack item) { contents[index] = item; }
}
