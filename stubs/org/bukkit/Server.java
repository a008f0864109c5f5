// Stand-in for the Bukkit server API (a host program, not rebuilt): what a plugin asks of its server.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);
}
