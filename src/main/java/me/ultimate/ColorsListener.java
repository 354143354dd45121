package me.ultimate;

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
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		if (event.getPlayer().hasPermission("colors.chat")) {
			event.setMessage(CustomColor.translateAlternateColorCodes('&',
					event.getMessage()));
		} else {
			event.getPlayer().sendMessage(CustomColor.translateAlternateColorCodes(
					'&', "You do not have permission to use color codes!"));
		}
	}

	@EventHandler
	public void onSignRename(SignChangeEvent event) {
		if (event.getPlayer().hasPermission("colors.sign")) {
			event.setLine(0, CustomColor.translateAlternateColorCodes('&',
					event.getLine(0)));
			event.setLine(1, CustomColor.translateAlternateColorCodes('&',
					event.getLine(1)));
			event.setLine(2, CustomColor.translateAlternateColorCodes('&',
					event.getLine(2)));
			event.setLine(3, CustomColor.translateAlternateColorCodes('&',
					event.getLine(3)));
		} else {
			event.getPlayer().sendMessage(CustomColor.translateAlternateColorCodes(
					'&', "You do not have permission to color signs!"));
		}
	}

}
