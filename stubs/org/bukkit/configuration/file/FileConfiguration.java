// Bukkit API stand-in, over SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new IOError(e);
		}
	}

	public String getString(String path) { return (String) values.get(path); }

	/**
	 * A missing key throws NullPointerException here, where Bukkit returns 0.
	 */
	public int getInt(String path) { return (Integer) values.get(path); }

	public List<String> getStringList(String path) { return (List<String>) values.get(path); }
}
