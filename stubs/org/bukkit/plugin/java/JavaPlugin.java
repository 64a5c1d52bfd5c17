// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	public void init(File dataFolder) {
		configFile = new File(dataFolder, "config.yml");
	}

	public abstract void onEnable();

	public Server getServer() { return Bukkit.getServer(); }

	public Command getCommand(String name) { return getServer().getPluginCommand(name); }

	public void saveDefaultConfig() {
		if (!configFile.exists()) try {
			configFile.getParentFile().mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new IOError(e);
		}
	}

	public FileConfiguration getConfig() {
		// Loads the file once, without the jar's config.yml as defaults, which Bukkit adds.
		if (config == null) config = new FileConfiguration(configFile);
		return config;
	}
}
