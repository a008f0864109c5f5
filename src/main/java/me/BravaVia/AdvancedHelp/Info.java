/*
 * Shows a page of info text from the config list Info.<page>, defaulting to Info.1, translating &
 * color codes and filling %player% with the sender's name; two or more arguments print usage
 * instead.
 */
package me.BravaVia.AdvancedHelp;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Info implements CommandExecutor {

	static Main plugin;
	public Info(Main instance) { plugin = instance;}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		if (cmdL.equalsIgnoreCase("info") && args.length == 0) {
			for (String i : plugin.getConfig().getStringList("Info.1")) {
				// Colors are translated before %player% is replaced, so an & in the sender's name
				// stays literal.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', i).replace("%player%", sender.getName()));
			}
		}
		if (cmdL.equalsIgnoreCase("info") && args.length == 1) {
			if (plugin.getConfig().getStringList("Info." + args[0]).isEmpty()) {
				sender.sendMessage(ChatColor.RED + "[AdvancedHelp]" + ChatColor.GRAY + " Page not found");
				return true;
			}
			for (String ip : plugin.getConfig().getStringList("Info." + args[0])) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ip).replace("%player%", sender.getName()));
			}
		}
		if (cmdL.equalsIgnoreCase("info") && args.length >= 2) {
			sender.sendMessage(ChatColor.RED + "Usage: /info <page#>");
		}
		// Returning true in every case keeps Bukkit from printing the command's usage string
		// itself.
		return true;
	}	
}
