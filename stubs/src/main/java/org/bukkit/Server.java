// Stand-in for a Bukkit server, and no Minecraft server: it loads the plugin named by plugin.yml and runs the lines typed at its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final List<Listener> listeners = new ArrayList<>();
	final Map<String, Player> players = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	final CommandSender console = new CommandSender(null, true);

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		new Server().start(new File(args.length > 0 ? args[0] : "."));
	}

	void start(File folder) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, settings) -> {
			Command command = new Command(name, (String) settings.get("usage"), plugin);
			commands.put(name, command);
			for (Object alias : (List<?>) settings.getOrDefault("aliases", List.of())) {
				commands.put((String) alias, command);
			}
		});
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ", 3);
			String text = words.length > 2 ? words[2] : "";
			Player player = words.length > 1 ? players.computeIfAbsent(words[1], Player::new) : null;
			if (words[0].equals("op")) {
				player.op = true;
			} else if (words[0].equals("chat") && text.startsWith("/")) {
				run(player, text.substring(1));
			} else if (words[0].equals("chat")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				if (fire(event)) {
					System.out.println("<" + words[1] + "> " + event.getMessage());
				}
			} else if (words[0].equals("sign")) {
				SignChangeEvent event = new SignChangeEvent(player, Arrays.copyOf((text + "|||").split("\\|", -1), 4));
				if (fire(event)) {
					System.out.println("Sign: " + String.join("|", event.getLines()));
				}
			} else {
				run(console, line);
			}
		}
		plugin.onDisable();
	}

	void run(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.usage.replace("<command>", words[0]));
		}
	}

	boolean fire(Event event) throws Exception {
		// Every matching handler runs, even after the event is cancelled, whereas Bukkit skips
		// handlers marked ignoreCancelled, an option this annotation lacks.
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
		}
		return !event.cancelled;
	}

	/**
	 * This returns the server itself, unlike Bukkit, whose getPluginManager returns a separate
	 * PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored, while Bukkit ties each registered listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

}
