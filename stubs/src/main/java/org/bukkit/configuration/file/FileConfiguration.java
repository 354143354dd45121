// Stand-in for the Bukkit API's FileConfiguration: a plugin's settings, kept in a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	/**
	 * Paths are plain top-level keys here, whereas Bukkit splits a path at dots into nested
	 * sections.
	 */
	final Map<String, Object> values = new LinkedHashMap<>();
	final Map<String, Object> defaults = new LinkedHashMap<>();
	final File file;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public boolean isConfigurationSection(String path) {
		return values.get(path) instanceof Map;
	}

	public void createSection(String path) {
		values.put(path, new LinkedHashMap<>());
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public boolean isSet(String path) {
		return values.containsKey(path);
	}

	public String getString(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

}
