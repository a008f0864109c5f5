/*
 * Handles the admin command: players need the help.reload permission, then 'reload' re-reads the
 * plugin config and 'help' sends clickable links, both as hover-enabled FancyMessage chat lines.
 * Console and other non-player senders get plain text with the config prefix, and may reload but
 * not view help. Only a player's unknown subcommand returns false, which lets Bukkit show the
 * registered usage.
 */
package me.BravaVia.AdvancedHelp.Commands;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.BravaVia.AdvancedHelp.Main;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AHelp implements CommandExecutor {
	/**
	 * Static, so every instance shares it and holds the plugin last passed to the constructor.
	 */
	static Main plugin;
	public AHelp(Main instance){
		plugin = instance;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		
		Date now = new Date();
		// The pattern is read from dateFormat before any reload below, so the tooltip time uses
		// the pattern in force before reloading.
		SimpleDateFormat format = new SimpleDateFormat(plugin.getConfig().getString("dateFormat"));
		if(sender instanceof Player){
			Player player = (Player) sender;
			// This check gates both subcommands for players, not just reload.
			if(!player.hasPermission("help.reload")){
				new FancyMessage("You cannot run this ").color(ChatColor.RED).then("command").color(ChatColor.RED).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"Contact server admins for help!").send(player);
				return true;
			}
			
			if(args.length == 0){
				new FancyMessage("Ussage: ").color(ChatColor.RED).then(". . .").color(ChatColor.DARK_RED).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"'/ahelp reload' || '/ahelp help'").send(player);
				return true;
			}
			
			
			if(args[0].equalsIgnoreCase("reload")){
				// reloadConfig replaces the in-memory config, so later getConfig calls anywhere in
				// the plugin see the file's new values.
				plugin.reloadConfig();
				new FancyMessage("Reloaded the ").color(ChatColor.GREEN).then("configuration!").color(ChatColor.DARK_GREEN).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"Config reloaded as of "+format.format(now)).send(player);
				
			} else if(args[0].equalsIgnoreCase("help")){
				new FancyMessage("If you need help visit: ").color(ChatColor.GREEN)
				.then("Discord ").color(ChatColor.DARK_AQUA).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"Click to join our discord!").link("https://chat.example/invite")
				.then("Website").color(ChatColor.GOLD).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"Click to visit our spigot site!").link("https://website.example/").send(player);
			} else { return false; }
		
		} else{
			// Non-player senders skip the permission check and get plain sendMessage lines.
			if(args.length == 0){
				sender.sendMessage(ChatColor.RED+"Usage:");
				sender.sendMessage(ChatColor.RED+"'/ahelp reload'");
				sender.sendMessage(ChatColor.RED+"'/ahelp help'");
				return true;
			}
			
			if(args[0].equalsIgnoreCase("reload")){
				plugin.reloadConfig();
				// Unlike the player branch, the prefix is read after the reload, so an edited
				// prefix shows at once; & colour codes become section codes.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))+" "+ChatColor.GREEN+"Reloaded the configuration!");
				
			} else if(args[0].equalsIgnoreCase("help")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))+" "+ChatColor.RED+"You cannot view the help section! You must be a player to run this command!");
			} else{
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))+" "+ChatColor.RED+"Unexpected arguments!");
			}
			
		}
		// Every non-player path ends here with true, so unknown arguments print a message instead
		// of Bukkit's usage text.
		return true;
	}

}
