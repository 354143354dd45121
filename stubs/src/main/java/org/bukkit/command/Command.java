// Stand-in for the Bukkit API's Command, which here is also what getCommand returns.
package org.bukkit.command;

public class Command {

	final String name;
	public final String usage;
	public CommandExecutor executor;

	public Command(String name, String usage, CommandExecutor executor) {
		this.name = name;
		this.usage = usage;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

}
