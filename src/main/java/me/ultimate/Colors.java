/*
 * Enables the plugin by loading its config, adding a default ColorCode of "&" and making sure a
 * Location section exists, then saving it and registering the chat/sign listener and the /colors
 * command executor, both of which receive this plugin.
 */
package me.ultimate;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Colors extends JavaPlugin {

	// Used in creating default values
	static FileConfiguration config;

	@Override
	public void onEnable() {
		getLogger().info("Colors! Enabled.");
		config = this.getConfig();
		config.addDefault("ColorCode", "&");
		if (!config.isConfigurationSection("Location")) {
			config.createSection("Location");
		}
		System.out.println();
		this.getServer().getPluginManager()
				.registerEvents(new ColorsListener(this), this);
		saveConfig();

		// Commands
		getCommand("colors").setExecutor(new ColorsCmds(this));
	}

	@Override
	public void onDisable() {
		this.reloadConfig();
		this.saveConfig();
		getLogger().info("Colors! Disabled.");
	}

}
