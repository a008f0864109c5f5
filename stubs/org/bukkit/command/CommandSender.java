// Stand-in for the Bukkit server API (a host program, not rebuilt).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String permission);
}
