/*
 * Greets players on join when MOTD.enabled is true. First-time players get a fixed two-line
 * welcome pointing at /help, and returning players get a FancyMessage chosen by the integer
 * MOTD.style. Styles 1, any value of 4 or more and any value of 0 or less share the same named
 * greeting; styles 2 and 3 send one line whose bold part, when clicked, puts /help into the chat
 * box.
 */
package me.BravaVia.AdvancedHelp;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MOTD implements Listener{

	/**
	 * Static, so every listener instance reads the plugin last passed to the constructor.
	 */
	static Main plugin;	
	public MOTD(Main instance){
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		// A missing key reads as false, so greetings stay off unless MOTD.enabled is set true.
		if(!plugin.getConfig().getBoolean("MOTD.enabled")){
			return;
		}
		// hasPlayedBefore is false on a first join, so new players get this welcome whatever style
		// is set.
		if(!e.getPlayer().hasPlayedBefore()){
			new FancyMessage("Hey there ").color(ChatColor.DARK_AQUA).then(e.getPlayer().getDisplayName()).color(ChatColor.AQUA).style(ChatColor.BOLD).then(",").color(ChatColor.DARK_AQUA).send(e.getPlayer());
			new FancyMessage("need help getting started? Use ").color(ChatColor.DARK_AQUA).then("/help!").color(ChatColor.YELLOW).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"/help <page#>").send(e.getPlayer());
		}else{
			// The style is re-read for each test; the ranges 1, 2, 3, 4 or more and 0 or less do
			// not overlap, so exactly one block runs, and a missing key reads as 0 and gets the
			// default greeting.
			if(plugin.getConfig().getInt("MOTD.style") == 1){
				new FancyMessage("Hey ").color(ChatColor.DARK_AQUA).then(e.getPlayer().getDisplayName()).color(ChatColor.AQUA).style(ChatColor.BOLD).then(",").color(ChatColor.DARK_AQUA).send(e.getPlayer());
				new FancyMessage("check out the help pages for tips and tricks! ").color(ChatColor.DARK_AQUA).then("/help!").color(ChatColor.YELLOW).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"/help <page#>").send(e.getPlayer());
			}
			if(plugin.getConfig().getInt("MOTD.style") == 2){
				new FancyMessage("Stuck on a problem? ").color(ChatColor.DARK_AQUA)
				.then("'/help' could help you!").color(ChatColor.DARK_AQUA).style(ChatColor.BOLD).tooltip(ChatColor.LIGHT_PURPLE+"Click here").suggest("/help").send(e.getPlayer());
			}
			if(plugin.getConfig().getInt("MOTD.style") == 3){
				new FancyMessage("Wanna learn more about the server? ").color(ChatColor.DARK_AQUA)
				.then("'/help' could help you!").color(ChatColor.DARK_AQUA).style(ChatColor.BOLD).tooltip(ChatColor.LIGHT_PURPLE+"Click here").suggest("/help").send(e.getPlayer());
			}
			if(plugin.getConfig().getInt("MOTD.style") >= 4){
				new FancyMessage("Hey ").color(ChatColor.DARK_AQUA).then(e.getPlayer().getDisplayName()).color(ChatColor.AQUA).style(ChatColor.BOLD).then(",").color(ChatColor.DARK_AQUA).send(e.getPlayer());
				new FancyMessage("check out the help pages for tips and tricks! ").color(ChatColor.DARK_AQUA).then("/help!").color(ChatColor.YELLOW).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"/help <page#>").send(e.getPlayer());
			}
			if(plugin.getConfig().getInt("MOTD.style") <= 0){
				new FancyMessage("Hey ").color(ChatColor.DARK_AQUA).then(e.getPlayer().getDisplayName()).color(ChatColor.AQUA).style(ChatColor.BOLD).then(",").color(ChatColor.DARK_AQUA).send(e.getPlayer());
				new FancyMessage("check out the help pages for tips and tricks! ").color(ChatColor.DARK_AQUA).then("/help!").color(ChatColor.YELLOW).style(ChatColor.BOLD).tooltip(ChatColor.GRAY+"/help <page#>").send(e.getPlayer());
			}
		}
	}
		
	
	
	
}
