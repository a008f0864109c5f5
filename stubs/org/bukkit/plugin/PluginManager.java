// Stand-in for the Bukkit server API (a host program, not rebuilt).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	/** The listener's @EventHandler methods are then called for events of their parameter type. */
	void registerEvents(Listener listener, Plugin plugin);
}
