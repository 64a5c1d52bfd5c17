// Bukkit API stand-in: an opened inventory prints its filled slots.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	private final ItemStack hand;

	public Player(String name, Material hand, Collection<String> permissions) {
		super(name, permissions);
		this.hand = new ItemStack(hand);
	}

	public PlayerInventory getInventory() {
		return () -> {
			if (Bukkit.getServer().getBukkitVersion().startsWith("1.8")) throw new NoSuchMethodError("getItemInMainHand");
			return hand;
		};
	}

	public ItemStack getItemInHand() { return hand; }

	/**
	 * Prints the filled slots, numbered from 1, instead of opening a window.
	 */
	public void openInventory(Inventory inv) {
		String slots = getName() + " sees";
		ItemStack[] items = inv.getContents();
		for (int i = 0; i < items.length; i++) if (items[i] != null) slots += " " + (i + 1) + ":" + items[i].getType();
		System.out.println(slots);
	}
}
