/*
 * Enables the plugin by copying the default config if absent, then reading the chat prefix and
 * inventory size, then handing this instance to the showcase command handler.
 */
package me.obromex.showcaseitem;

import me.obromex.showcaseitem.commands.Showcase;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public String prefix;
	public Inventory inv;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		prefix = getConfig().getString("Prefix").replaceAll("&", "§");
		inv = Bukkit.createInventory(null, getConfig().getInt("InventoryRows") * 9);
		getCommand("showcase").setExecutor(new Showcase(this));
	}

	public boolean isMC19OrNewer() {
		// The pattern matches 1.0 to 1.8 followed by a non-digit. So 1.8.8 gives false, while
		// 1.12.2 (a digit after "1.1") gives true.
		return !getServer().getBukkitVersion().matches("1\\.[0-8]\\D.*");
	}
}
