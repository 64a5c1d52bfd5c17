// Bukkit API stand-in: a task runs after its ticks (20 a second) under the server's lock.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Timer timer = new Timer(true);

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		timer.schedule(new TimerTask() {
			public void run() {
				synchronized (plugin.getServer()) {
					task.run();
				}
			}
		}, delay * 50);
		return 0;
	}
}
