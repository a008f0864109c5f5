// Stand-in for the Minecraft server that hosts the plugin (a host program, not rebuilt): it loads
// the plugin named in plugin.yml the way Bukkit does, runs typed commands and fires join events.
// Its main reads lines from standard input:
//   join <name> [permission ...]   a player joins with those permissions
//   <name> /<command> [args]       that player types a command
//   /<command> [args]              the console types a command
// and prints every message as [<receiver>] <text>.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Consumer<String> out;

	/** Loads and enables the plugin, with its data folder in root/plugins/<name>/. */
	@SuppressWarnings("unchecked")
	public ConsoleServer(File root, Consumer<String> out) throws ReflectiveOperationException {
		this.out = out;
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Map<String, Object> command = entry.getValue() == null ? Map.of() : entry.getValue();
			List<String> aliases = (List<String>) command.getOrDefault("aliases", List.of());
			commands.put(entry.getKey(), new PluginCommand(entry.getKey(), (String) command.get("usage"), aliases));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return this; }

	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	/** Runs one line of input; see the top of this file. */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].isEmpty()) {
			return;
		}
		if (words[0].equals("join") && words.length > 1) {
			join(words[1], Arrays.copyOfRange(words, 2, words.length));
		} else if (words[0].startsWith("/")) {
			dispatch(new Console(), words);
		} else if (players.containsKey(words[0])) {
			dispatch(players.get(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else {
			out.accept("No player named " + words[0] + " has joined.");
		}
	}

	private void join(String name, String[] permissions) {
		// playedBefore is true only when the name already joined in this run; a real server keeps
		// that record across restarts in its player data.
		Player player = new OnlinePlayer(name, new HashSet<>(Arrays.asList(permissions)), players.containsKey(name));
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						// A listener that throws stops the join and reaches the caller here, while
						// Bukkit logs the error and still calls the other listeners.
						throw new IllegalStateException("Listener failed: " + method, e);
					}
				}
			}
		}
	}

	/** Runs the command whose name or alias is the typed label, passing the label as typed. */
	private void dispatch(CommandSender sender, String[] words) {
		String label = words.length == 0 ? "" : words[0].replaceFirst("^/", "");
		for (PluginCommand command : commands.values()) {
			if (command.getName().equalsIgnoreCase(label) || command.getAliases().stream().anyMatch(label::equalsIgnoreCase)) {
				command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	private class Console implements CommandSender {
		public void sendMessage(String message) { out.accept("[" + getName() + "] " + message); }

		public String getName() { return "CONSOLE"; }

		public boolean hasPermission(String permission) { return true; }
	}

	private class OnlinePlayer extends Console implements Player {
		private final String name;
		private final Set<String> permissions;
		private final boolean playedBefore;

		OnlinePlayer(String name, Set<String> permissions, boolean playedBefore) {
			this.name = name;
			this.permissions = permissions;
			this.playedBefore = playedBefore;
		}

		public String getName() { return name; }

		public String getDisplayName() { return name; }

		public boolean hasPermission(String permission) { return permissions.contains(permission); }

		public boolean hasPlayedBefore() { return playedBefore; }

		public void sendRawMessage(String message) { sendMessage(message); }
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("."), System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
	}
}
