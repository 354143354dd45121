/*
 * Translates colour codes in chat messages and sign lines, using the first character of the
 * configured ColorCode as the prefix. The colors.chat and colors.sign permissions control this,
 * and players who lack them are warned.
 */
package me.ultimate;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ColorsListener implements Listener {

	Colors plugin;
	FileConfiguration config;

	public ColorsListener(Colors plugin) {
		this.plugin = plugin;
		this.config = plugin.getConfig();
	}

	/**
	 * HIGHEST priority runs this after lower-priority chat handlers, so its rewrite applies on top
	 * of their changes.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		if (event.getPlayer().hasPermission("colors.chat")) {
			event.setMessage(ChatColor.translateAlternateColorCodes(config.getString("ColorCode").charAt(0),
					event.getMessage()));
		} else if (!ChatColor.translateAlternateColorCodes(config.getString("ColorCode").charAt(0),
				event.getMessage()).equals(event.getMessage())) {
			event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes(
					'&', "You do not have permission to use color codes!"));
		}
	}

	@EventHandler
	public void onSignRename(SignChangeEvent event) {
		if (event.getPlayer().hasPermission("colors.sign")) {
			event.setLine(0, ChatColor.translateAlternateColorCodes(config.getString("ColorCode").charAt(0),
					event.getLine(0)));
			event.setLine(1, ChatColor.translateAlternateColorCodes(config.getString("ColorCode").charAt(0),
					event.getLine(1)));
			event.setLine(2, ChatColor.translateAlternateColorCodes(config.getString("ColorCode").charAt(0),
					event.getLine(2)));
			event.setLine(3, ChatColor.translateAlternateColorCodes(config.getString("ColorCode").charAt(0),
					event.getLine(3)));
		} else {
			event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes(
					'&', "You do not have permission to color signs!"));
		}
	}

}
