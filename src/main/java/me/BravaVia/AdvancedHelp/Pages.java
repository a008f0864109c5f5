/*
 * Answers the help and ? commands by sending lines from the plugin configuration: numbered general
 * pages under AdvancedHelpPages, and pages of named categories under AdvancedHelpCategories. The
 * argument count, and whether the first argument parses as an int, choose the branch. Category
 * pages go to everyone when the category's Default flag is true, and otherwise only to senders
 * holding help.<category>. Each line has its & colour codes translated, then %player% and %time%
 * replaced.
 */
package me.BravaVia.AdvancedHelp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Pages implements CommandExecutor {
	
	/**
	 * Static, so every Pages object shares the instance most recently passed to the constructor.
	 */
	static Main plugin;
	
	public Pages(Main instance) {
		plugin = instance;
	}

	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		Date now = new Date();
		// The pattern is read from config on each command, and one timestamp serves every line of
		// a reply.
		SimpleDateFormat format = new SimpleDateFormat(plugin.getConfig().getString("dateFormat"));
		
		try {
			if ((cmdL.equalsIgnoreCase("help") || cmdL.equalsIgnoreCase("?")) && args.length == 0) {
				for (String p : plugin.getConfig().getStringList("AdvancedHelpPages.1")) {
					// Colours are translated before placeholders are replaced, so & codes inside a
					// player name are sent as typed; e.g. "&aHi %player%" for Steve becomes green
					// "Hi Steve".
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', p).replace("%player%", sender.getName()).replace("%time%", format.format(now)));				
				}
				
				return true;
			// parseInt throws for a non-numeric argument, which sends a category name to the catch block
			}else if ((cmdL.equalsIgnoreCase("help") || cmdL.equalsIgnoreCase("?")) && args.length == 1 && (Integer.parseInt(args[0]) == Integer.parseInt(args[0]))) {
				// An absent or empty list counts as a missing page, e.g. /help 7 when only pages 1
				// to 3 are configured.
				if(plugin.getConfig().getStringList("AdvancedHelpPages." + args[0]).isEmpty()) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + "" + ChatColor.GRAY + " Page not found");
					return true;
				}
				for (String p : plugin.getConfig().getStringList("AdvancedHelpPages." + args[0])) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', p).replace("%player%", sender.getName()).replace("%time%", format.format(now)));				
				}
				return true;
			}else if (args.length == 2) {
				// The category is lowercased for the config path and the permission, but the page
				// key is not: /help Build 2 reads AdvancedHelpCategories.build.2 and checks
				// help.build.
				if (plugin.getConfig().getStringList("AdvancedHelpCategories." + args[0].toLowerCase() + "." + args[1]).isEmpty()) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.GRAY + " Category not found");
					return true;
				}
				// Only an explicit true opens the category to all senders; any other value falls
				// through to the permission check.
				if (plugin.getConfig().getBoolean("AdvancedHelpCategories." + args[0].toLowerCase() + ".Default") == true) {
					for (String cp : plugin.getConfig().getStringList("AdvancedHelpCategories." + args[0].toLowerCase() + "." + args[1])) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cp).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
					}
					return true;
				}else {
				if (sender.hasPermission("help." + args[0].toLowerCase())) {
					for (String cp : plugin.getConfig().getStringList("AdvancedHelpCategories." + args[0].toLowerCase() + "." + args[1])) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cp).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
					}
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + "" + ChatColor.GRAY + " You don't have permission to do that!");
				}
			}
			// Reached whether the permission check passed or failed.
			return true;
			}else{
				sender.sendMessage(ChatColor.RED + "Unexpected arguments!");
				return true;
			}
		}catch(Exception e) {
			// A single non-numeric argument shows the first page of that category
			if (plugin.getConfig().getStringList("AdvancedHelpCategories." + args[0].toLowerCase() + ".1").isEmpty()) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.GRAY + " Category not found");
				return true;
			}
			if (plugin.getConfig().getBoolean("AdvancedHelpCategories." + args[0].toLowerCase() + ".Default") == true) {
				for (String c : plugin.getConfig().getStringList("AdvancedHelpCategories." + args[0].toLowerCase() + ".1")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', c).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
				}
				return true;
			}else {
			if (sender.hasPermission("help." + args[0].toLowerCase())) {
					for (String def : plugin.getConfig().getStringList("AdvancedHelpCategories." + args[0].toLowerCase() + ".1")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', def).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
				}
				
			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + "" + ChatColor.GRAY + " You don't have permission to do that!");
				return true;
				}
			}
		}
			
	return true;
	}
}
