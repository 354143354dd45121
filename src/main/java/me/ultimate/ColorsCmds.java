/*
 * Handles /colors: players with colors.show get a colour chart, and players with colors.set can
 * store a new code symbol in the config. Senders that are not players get a plain-text legend of
 * the code letters instead. Returning true means the command was handled; returning false makes
 * Bukkit show the command's usage text.
 */
package me.ultimate;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ColorsCmds implements CommandExecutor {

	Colors plugin;

	Player player;

	public ColorsCmds(Colors plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLable,
			String[] arg) {
		if (sender instanceof Player) {
			player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("colors")) {
				// With no arguments the chart is shown, and its lines always use '&' rather than
				// the configured symbol.
				if (arg.length == 0) {
					if (sender.hasPermission("colors.show")) {
						sender.sendMessage(ChatColor
								.translateAlternateColorCodes('&', "&5----------------------- &4Colors! &5-----------------------"));
						sender.sendMessage(ChatColor
								.translateAlternateColorCodes('&', "&5---&0-0-&1-1-&2-2-&3-3-&4-4-&5-5-&6-6-&7-7-&8-8-&9-9-&a-a-&b-b-&c-c-&d-d-&e-e-&f-f-&5--"));
						sender.sendMessage(ChatColor
								.translateAlternateColorCodes('&', "&5------&l&7---l---&r&4-&ki&r&4-k-&ki&r&4-&6&n---n---&r&b&m---m---&r&c&o---o---&r---r---&5------"));
						sender.sendMessage(ChatColor
								.translateAlternateColorCodes('&', "&5------ Type /color set to change the default color! -------"));
					} else {
						sender.sendMessage(ChatColor
								.translateAlternateColorCodes('&',
										"You do not have the proper permission to use this command."));
					}
					return true;
				}
				if (arg[0].equalsIgnoreCase("set")) {
					if (sender.hasPermission("colors.set")) {
						// The new color symbol is required
						if (arg.length < 2) {
							// Returning false here lets Bukkit print the usage message, for
							// example for a bare /colors set.
							return false;
						}
						String colorsymbol = arg[1];
						// The whole argument is stored, but the listener only uses its first
						// character, so /colors set ab makes 'a' the prefix.
						plugin.getConfig().set("ColorCode", colorsymbol);
						plugin.saveConfig();
						return true;
					} else {
						sender.sendMessage(ChatColor
								.translateAlternateColorCodes('&',
										"You do not have the proper permission to use this command."));
						return true;
					}
				}
			}
		} else {
			// Only players reach the argument parsing above, so the console gets this legend
			// whatever arguments it passes.
			sender.sendMessage("[Colors] 0 = Black | 1 = Dark Blue");
			sender.sendMessage("[Colors] 2 = Dark Green | 3 = Dark Aqua");
			sender.sendMessage("[Colors] 4 = Dark Red | 5 = Purple");
			sender.sendMessage("[Colors] 6 = Gold | 8 = Dark Gray");
			sender.sendMessage("[Colors] 9 = Blue | a = Green");
			sender.sendMessage("[Colors] c = Red | d = Light Purple");
			sender.sendMessage("[Colors] e = Yellow | f = White");
			sender.sendMessage("[Colors] l = Bold | k = Magic");
			sender.sendMessage("[Colors] n = Underline | m = Strike");
			sender.sendMessage("[Colors] o = Itallic | r = Reset");
			return true;
		}

		// Reached by players for unknown subcommands, such as /colors foo.
		return false;
	}

}
