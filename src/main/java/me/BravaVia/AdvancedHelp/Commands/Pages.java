/*
 * Serves the help command from config for senders with help.use. No argument shows page list
 * AdvancedHelpPages.1, a numeric argument shows that page, and two arguments show a given page of
 * a category under AdvancedHelpCategories. A single non-numeric argument makes Integer.parseInt
 * throw, and the catch block treats it as a category name and shows its page 1. Categories whose
 * Default flag is false also need help.<category>, and every line sent has & colour codes
 * translated and %player% and %time% replaced.
 */
package me.BravaVia.AdvancedHelp.Commands;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.BravaVia.AdvancedHelp.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Pages implements CommandExecutor {
	static Main plugin;
	public Pages(Main instance){
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		
		Date now = new Date();
		// Built once per command from dateFormat, so %time% is the same instant on every line
		// sent.
		SimpleDateFormat format = new SimpleDateFormat(plugin.getConfig().getString("dateFormat"));
		if(sender.hasPermission("help.use")){
			try{
				// Both page branches require the typed label to be help; under another alias, zero
				// or one argument falls through to Unexpected arguments without parsing.
				if(cmdL.equalsIgnoreCase("help") && args.length == 0){
					
				
					for(String p :  plugin.getConfig().getStringList("AdvancedHelpPages.1")){
						// & codes are translated before placeholders are filled, so an & in a
						// player's name is left as typed.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', p).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
					}
				return true;
				}
				
				else if(cmdL.equalsIgnoreCase("help") && args.length == 1 && Integer.parseInt(args[0]) == Integer.parseInt(args[0]) ){
					// Reached only when args[0] parsed as an int; comparing the parse with itself
					// is always true, so that test only serves to throw for non-numbers and send
					// control to the catch. The raw string builds the path: /help 3 reads
					// AdvancedHelpPages.3, while /help 03 parses but reads AdvancedHelpPages.03.
					if(plugin.getConfig().getStringList("AdvancedHelpPages."+args[0]).isEmpty()){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))+ChatColor.GRAY+" Page not found");
						return true;
					}
				
					for(String p :  plugin.getConfig().getStringList("AdvancedHelpPages."+args[0])){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', p).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
					}
				return true;
				} else if(args.length == 2){
					// The category name is lower-cased for both the config path and the
					// permission, while args[1] is used as typed: /help Rules 2 reads
					// AdvancedHelpCategories.rules.2.
					if(plugin.getConfig().getStringList("AdvancedHelpCategories."+args[0].toLowerCase()+"."+args[1]).isEmpty()){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))+ChatColor.GRAY+" Category not found");
						return true;
					}
					// getBoolean gives false when Default is missing, so such categories need
					// help.<category>.
					if(plugin.getConfig().getBoolean("AdvancedHelpCategories."+args[0].toLowerCase()+".Default")){
						for(String cp :  plugin.getConfig().getStringList("AdvancedHelpCategories."+args[0].toLowerCase()+"."+args[1])){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cp).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
						}
					} else {
						if(sender.hasPermission("help."+args[0].toLowerCase())){
							for(String defp : plugin.getConfig().getStringList("AdvancedHelpCategories."+args[0].toLowerCase()+"."+args[1])){
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', defp).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
							}
						} else{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))+ChatColor.GRAY+" You don't have permission to do that!");
							return true;
							
						}
					}
				return true;
				}
				
				else{
					// Also reached with three or more arguments.
					sender.sendMessage(ChatColor.RED+"Unexpected arguments!");
					return true;
				}
			}catch(Exception ex){
				// Any Exception from the try lands here, not only a failed parse; /help rules
				// shows AdvancedHelpCategories.rules.1 and reports Category not found if that list
				// is empty.
				if(plugin.getConfig().getStringList("AdvancedHelpCategories."+args[0].toLowerCase()+".1").isEmpty()){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))+ChatColor.GRAY+" Category not found");
					return true;
				}
				if(plugin.getConfig().getBoolean("AdvancedHelpCategories."+args[0].toLowerCase()+".Default")){
					for(String c : plugin.getConfig().getStringList("AdvancedHelpCategories."+args[0].toLowerCase()+".1")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', c).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
					}
				} else {
					if(sender.hasPermission("help."+args[0].toLowerCase())){
						for(String def : plugin.getConfig().getStringList("AdvancedHelpCategories."+args[0].toLowerCase()+".1")){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', def).replace("%player%", sender.getName()).replace("%time%", format.format(now)));
						}
					} else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))+ChatColor.GRAY+" You don't have permission to do that!");
						return true;
						
					}
				}
			return true;
			}
		}else{	
			// Senders without help.use get this reply without the config prefix.
			sender.sendMessage(ChatColor.RED+"You don't have permission to do that!");
			return true;
		}
	}

}
