// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class YamlConfiguration {
	/**
	 * Flat string properties stand in for Bukkit's YAML tree, so values are stored only as text.
	 */
	private final Properties values = new Properties();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (FileReader in = new FileReader(file)) {
			config.values.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.parseBoolean(values.getProperty(path));
	}

	public void set(String path, Object value) {
		values.setProperty(path, String.valueOf(value));
	}

	public void save(File file) throws IOException {
		try (FileWriter out = new FileWriter(file)) {
			for (String key : values.stringPropertyNames())
				out.write(key + ": " + values.getProperty(key) + "\n");
		}
	}
}
