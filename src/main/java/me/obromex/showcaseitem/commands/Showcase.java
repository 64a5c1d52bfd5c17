/*
 * Handles the showcase command for players. With no argument or "view", it opens the plugin's
 * shared showcase inventory if that inventory holds any item. "hand" copies the held item into a
 * configured slot, announces it and starts a cooldown. "remove" clears that slot for admins or the
 * last showcaser, and "help" prints configured lines. The fields and plugin.inv are shared by
 * every caller, so the server has one showcase and one cooldown. Most replies are config strings
 * with & turned into §.
 */
package me.obromex.showcaseitem.commands;

import me.obromex.showcaseitem.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Showcase implements CommandExecutor {
	
	private Main plugin;

	public Showcase(Main instance) {
		plugin = instance;
	}

	/**
	 * Single server-wide cooldown flag: while false, no player can showcase; a scheduled task sets
	 * it back to true.
	 */
	boolean useable = true;
	ItemStack is;
	ItemStack is2;
	/**
	 * Last player who showcased an item; remove compares against it by name.
	 */
	Player showcaser;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if (cmd.getName().equalsIgnoreCase("showcase")) {
			
			if (!(sender instanceof Player)) {
				sender.sendMessage(plugin.prefix + plugin.getConfig().getString("PlayersOnly").replaceAll("&", "§"));
				return true;
			}

			Player player = (Player) sender;

			// The || short-circuits, so args[0] is read only when at least one argument exists.
			if (args.length == 0 || (args[0].equalsIgnoreCase("view"))) {
				if (!player.hasPermission("showcase.view")) {
					player.sendMessage(plugin.prefix + plugin.getConfig().getString("NotAllowedToViewShowcase").replaceAll("&", "§"));
					return true;
				}

				// The inventory opens as soon as any slot is non-null; if every slot is null the
				// player gets NoShowcaseItem instead.
				for (ItemStack item : plugin.inv.getContents()) {
					if (item != null) {
						player.openInventory(plugin.inv);
						return true;
					}
				}
				player.sendMessage(plugin.prefix + plugin.getConfig().getString("NoShowcaseItem").replaceAll("&", "§"));
				return true;
			}

			else if (args[0].equalsIgnoreCase("hand")) {
				if (player.hasPermission("showcase.use")) {

					if (useable == true) {
						
						// Newer servers expose the main-hand item through the inventory, while
						// older ones use getItemInHand.
						if (plugin.isMC19OrNewer()) {
							if (player.getInventory().getItemInMainHand().getType() == Material.AIR) {
								player.sendMessage(plugin.prefix + plugin.getConfig().getString("CantShowcaseAir").replaceAll("&", "§"));
								return true;
							}
						} else {
							if (player.getItemInHand().getType() == Material.AIR) {
								player.sendMessage(plugin.prefix + plugin.getConfig().getString("CantShowcaseAir").replaceAll("&", "§"));
								return true;
							}
						}

						showcaser = player;
						
						if (plugin.isMC19OrNewer()) {
							is = player.getInventory().getItemInMainHand();
						} else {
							is2 = player.getItemInHand();
						}

						// ShowcaseItemSlot is 1-based. For example, InventoryRows 3 gives 27
						// slots, so slot 28 becomes index 27, which is >= 27 and rejected, while
						// slot 27 becomes index 26.
						if ((plugin.getConfig().getInt("ShowcaseItemSlot") - 1) >= (plugin.getConfig().getInt("InventoryRows") * 9)) {

							// Tell the first online admin; only when none is online is the player asked to contact one
							for (Player p : plugin.getServer().getOnlinePlayers()) {
								if (p.hasPermission("showcase.admin")) {
									p.sendMessage(ChatColor.RED +
											"The ShowcaseItemSlot set in the config.yml is a larger value than the max amount of item slots! " +
											"Please correct this and restart the server for the showcase item to display in the correct slot!");
									return true;
								}
							}

							player.sendMessage(plugin.prefix + plugin.getConfig().getString("ContactAdmin").replaceAll("&", "§"));
							return true;
						}

						
						if (plugin.isMC19OrNewer()) {
							plugin.inv.setItem(plugin.getConfig().getInt("ShowcaseItemSlot") - 1, is);
						} else {
							plugin.inv.setItem(plugin.getConfig().getInt("ShowcaseItemSlot") - 1, is2);
						}

						player.sendMessage(plugin.prefix + plugin.getConfig().getString("StartedShowcase").replaceAll("&", "§"));

						Bukkit.getServer().broadcastMessage(plugin.prefix + plugin.getConfig().getString("BroadcastShowcaseStart")
								.replaceAll("&", "§").replaceAll("%player%", player.getName()));

						player.openInventory(plugin.inv);

						// The cooldown starts only after the item has been placed and announced;
						// rejected attempts leave it untouched.
						useable = false;

						// The delay is in server ticks at 20 per second, so CooldownSeconds 30
						// waits 600 ticks before showcasing is allowed again.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

							public void run() {
								useable = true;
							}
						}, (plugin.getConfig().getInt("CooldownSeconds")) * 20);

						return true;
					}
					player.sendMessage(plugin.prefix + plugin.getConfig().getString("ShowcaseCooldown").replaceAll("&", "§"));
					return true;
				}
				player.sendMessage(plugin.prefix + plugin.getConfig().getString("NotAllowedToUseShowcase").replaceAll("&", "§"));
				return true;

			}

			else if (args[0].equalsIgnoreCase("remove")) {
				if (player.hasPermission("showcase.use")) {
					// Admins may remove any showcase; otherwise the caller's name must equal the
					// recorded showcaser's, and nobody qualifies that way before the first
					// showcase.
					if (sender.hasPermission("showcase.admin") || (showcaser != null && player.getName().equals(showcaser.getName()))) {
						// Any non-null slot counts as an existing showcase, but only the
						// configured slot is cleared.
						for (ItemStack item : plugin.inv.getContents()) {
							if (item != null) {
								sender.sendMessage(plugin.prefix + plugin.getConfig().getString("RemovedShowcase").replaceAll("&", "§"));
								plugin.inv.setItem(plugin.getConfig().getInt("ShowcaseItemSlot") - 1, null);
								return true;
							}
						}
						player.sendMessage(plugin.prefix + plugin.getConfig().getString("AdminNoItemExists").replaceAll("&", "§"));
						return true;
					}
					sender.sendMessage(plugin.prefix + plugin.getConfig().getString("CantRemoveShowcase").replaceAll("&", "§"));
					return true;
				}
				player.sendMessage(plugin.prefix + plugin.getConfig().getString("NotAllowedToUseShowcase").replaceAll("&", "§"));
				return true;
			}

			else if (args[0].equalsIgnoreCase("help")) {
				if (player.hasPermission("showcase.help")) {
					// Help lines are sent without the plugin prefix, one message per list entry.
					for (String msg : plugin.getConfig().getStringList("ShowcaseHelp")) {
						player.sendMessage(msg.replaceAll("&", "§"));
					}
					return true;
				}
				player.sendMessage(plugin.prefix + plugin.getConfig().getString("NotAllowedToUseShowcaseHelp").replaceAll("&", "§"));
				return true;
			}

			// Reached for any unrecognized first argument; this message also has no prefix.
			player.sendMessage(plugin.getConfig().getString("InvalidArguments").replaceAll("&", "§"));
			return true;
		}
		// False is returned only when the command name is not showcase, which lets Bukkit show its
		// usage text.
		return false;
	}
}
