// Stand-in for the Bukkit API's CommandSender: the console, or a player, who has every permission when op.
package org.bukkit.command;

public class CommandSender {

	final String name;
	public boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println(name == null ? message : "[" + name + "] " + message);
	}

	/**
	 * Only op counts here. Bukkit also checks granted permissions.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

}
