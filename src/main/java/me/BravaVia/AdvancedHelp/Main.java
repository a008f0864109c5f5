/*
 * Plugin entry point: on enable it copies the bundled config.yml if none exists, then binds five
 * commands to their executors and registers the join listener that sends greetings.
 */
package me.BravaVia.AdvancedHelp;

import me.BravaVia.AdvancedHelp.Commands.AHelp;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getCommand("help").setExecutor(new Pages(this));
		getCommand("ahelp").setExecutor(new AHelp(this));
		getCommand("website").setExecutor(new Website(this));
		getCommand("info").setExecutor(new Info(this));
		getCommand("donate").setExecutor(new Donate(this));
		getServer().getPluginManager().registerEvents(new MOTD(this), this);
	}
}
