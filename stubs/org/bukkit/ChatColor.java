// Stand-in for the Bukkit server API (a host program, not rebuilt): the colours and formats the plugin uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_AQUA('3'), DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'),
	LIGHT_PURPLE('d'), RED('c'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public char getChar() { return code; }

	@Override
	public String toString() { return "\u00a7" + code; }

	/** Turns altChar followed by a colour or format code into the section sign and that code. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
