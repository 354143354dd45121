/*
 * Bukkit plugin that lets players format chat and sign text with a configurable color symbol,
 * stored under the config key Character. The command lets permitted senders change that symbol or
 * view a legend of codes. The chat and sign handlers pass text through color() and cancel the
 * event when a player without colors.use would produce formatting.
 */
package me.ultimate.colors;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Colors extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		getLogger().info("Colors! by ExampleDev has been enabled.");
		getServer().getPluginManager().registerEvents(this, this);
		// Writing the ampersand default only when the key is absent means color() can always read
		// the symbol, and the explicit save keeps it on disk.
		if (!(getConfig().isSet("Character"))) {
			getLogger().warning("The color symbol isn't set! Setting manually..");
			getConfig().set("Character", '&');
			saveConfig();
		}
	}
	@Override
	public void onDisable() {
		getLogger().info("Colors! has been disabled.");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("colors") || cmd.getName().equalsIgnoreCase("colours") || cmd.getName().equalsIgnoreCase("colour") || cmd.getName().equalsIgnoreCase("color")) {
			// Both arguments must be present, so "set" on its own falls through to the legend
			// branch.
			if (args.length > 1 && args[0].equalsIgnoreCase("set")) {
				if (sender.hasPermission("colors.set")) {
					// Only the first character is stored and checked, so "set %x" stores '%'.
					// Digits, letters and whitespace are refused.
					if (!Character.isDigit(args[1].charAt(0)) && !Character.isLetter(args[1].charAt(0)) && !Character.isWhitespace(args[1].charAt(0))) {
						getConfig().set("Character", args[1].charAt(0));
						saveConfig();
						send(sender, "You set the color symbol to: " + args[1]);
					}
					else
						send(sender, "§4That isn't a character!");
				}
				else
					send(sender, "§4You do not have permission for that!");
			}
			else {
				if (sender.hasPermission("colors.viewcodes")) {
					String cc = getConfig().getString("Character");
					send(sender, "- " + "§a" + cc + "a - §b" + cc + "b - §c" + cc + "c - §d" + cc + "d - §e" + cc + "e - §f" + cc + "f - §0" + cc + "0 - §1" + cc + "1 - §2" + cc + "2 - §3" + cc + "3 - §4" + cc + "4 - §5" + cc + "5 - §6" + cc + "6 - §7" + cc + "7 - §8" + cc + "8 - §9" + cc + "9 - §5§l" + cc + "l - §r§3§k!§r§3" + cc + "k§k!§r §3- §a§n" + cc + "n§r §a- §b§m" + cc + "m§r §b- §f§r" + cc + "r§r §f-");
				}
				else {
					send(sender, "§4You do not have permission for that!");
				}
			}
			return true;
		}
		return false; 
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		// A § already typed in the message also passes this check, because translation leaves it
		// in place.
		if (color(event.getMessage()).contains("§")) {
			if (event.getPlayer().hasPermission("colors.use")) {
				event.setMessage(color(event.getMessage()));
			}
			else {
				event.setCancelled(true);
				send(event.getPlayer(), "§4You cannot use color codes!");
			}
		}
	}

	@EventHandler
	public void onSignCreate(SignChangeEvent event) {
		String[] lines = event.getLines();
		for (int i = 0; i <= 3; i++) {
			// Lines without the symbol skip translation. A player without colors.use gets one
			// warning for each offending line, since the loop keeps going after cancelling.
			if (lines[i].contains(getConfig().getString("Character"))) {
				String line = lines[i];
				if (color(line).contains("§")) {
					if (event.getPlayer().hasPermission("colors.use")) {
						event.setLine(i, color(line));
					}
					else {
						event.setCancelled(true);
						send(event.getPlayer(), "§4You cannot use color codes!");
					}
				}
			}
		}
	}

	/**
	 * Any sender that is not a Player has the message routed to the server console.
	 */
	public void send(Object p, String nachricht) {
		if (p instanceof Player)
			((Player)p).sendMessage("§8[§5Colors!§8]§a " + nachricht);
		else
			getServer().getConsoleSender().sendMessage("§8[§5Colors!§8]§a " + nachricht);
	}

	public String color(String message) {
		// With '&' as the symbol, "&aHi" becomes "§aHi". Only the first character of the stored
		// value is used.
		return ChatColor.translateAlternateColorCodes(getConfig().getString("Character").charAt(0), message);
	}
}
