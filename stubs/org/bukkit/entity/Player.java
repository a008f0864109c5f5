// Stand-in for the Bukkit server API (a host program, not rebuilt).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getDisplayName();

	boolean hasPlayedBefore();

	/** Sends chat JSON as it is. */
	void sendRawMessage(String message);
}
