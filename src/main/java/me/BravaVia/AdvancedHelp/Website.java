/*
 * Answers /website with one page of the Website.<page> config string list, page 1 when no argument
 * is given; each line is color-translated and has %player% set to the sender's name.
 */
package me.BravaVia.AdvancedHelp;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Website implements CommandExecutor {

	/**
	 * Static, so the last constructed Website sets the plugin used by every instance.
	 */
	static Main plugin;
	public Website(Main instance) { plugin = instance; }

	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		if (cmdL.equalsIgnoreCase("website") && args.length == 0) {
			for (String w : plugin.getConfig().getStringList("Website.1")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', w).replace("%player%", sender.getName()));
			}
		}
		if (cmdL.equalsIgnoreCase("website") && args.length == 1) {
			if (plugin.getConfig().getStringList("Website." + args[0]).isEmpty()) {
				sender.sendMessage(ChatColor.RED + "[AdvancedHelp]" + ChatColor.GRAY + " Page not found");
				return true;
			}
			for (String wp : plugin.getConfig().getStringList("Website." + args[0])) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', wp).replace("%player%", sender.getName()));
			}
		}
		// Two or more arguments only print usage; nothing from the config is sent.
		if (cmdL.equalsIgnoreCase("website") && args.length >= 2) {
			sender.sendMessage(ChatColor.RED + "Usage: /website <page#>");
		}		
		return true;
	}
}
