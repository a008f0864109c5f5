/*
 * Sends the sender one page of donation text: the config string list at Donate.<page>, or Donate.1
 * with no argument, each line with & color codes translated and %player% replaced by the sender's
 * name.
 */
package me.BravaVia.AdvancedHelp;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Donate implements CommandExecutor {

	static Main plugin;
	public Donate(Main instance) { plugin = instance; }

	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		if (cmdL.equalsIgnoreCase("donate") && args.length == 0) {
			for (String d : plugin.getConfig().getStringList("Donate.1")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', d).replace("%player%", sender.getName()));
			}
		}
		if (cmdL.equalsIgnoreCase("donate") && args.length == 1) {
			// A missing key also gives an empty list, so absent and empty pages both report not
			// found; the argument is used verbatim, so /donate 2 reads Donate.2.
			if (plugin.getConfig().getStringList("Donate." + args[0]).isEmpty()) {
				sender.sendMessage(ChatColor.RED + "[AdvancedHelp]" + ChatColor.GRAY + " Page not found");
				return true;
			}
			for (String dp : plugin.getConfig().getStringList("Donate." + args[0])) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', dp).replace("%player%", sender.getName()));
			}
		}
		if (cmdL.equalsIgnoreCase("donate") && args.length >= 2) {
			sender.sendMessage(ChatColor.RED + "Usage: /donate <page#>");
		}
		return true;
	}
}
