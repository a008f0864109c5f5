/*
 * Tests that drive the plugin end to end through ConsoleServer, typing lines as the console or as
 * joined players and checking the messages collected. Each test gets a new server over its own
 * temporary folder, so the default config.yml is copied in fresh. Tests that edit the file follow
 * with /ahelp reload, which checks that changes apply without restarting the server. Replies to
 * players come back either as plain text or as chat JSON from clickable messages.
 */
package me.BravaVia.AdvancedHelp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import host.ConsoleServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plugin as the stand-in server does and types commands as the console or a player. */
class AdvancedHelpTest {
	/**
	 * The section sign with codes c (red) and 7 (gray), as ChatColor writes them; error replies
	 * begin with this tag.
	 */
	private static final String PREFIX = "\u00a7c[AdvancedHelp]\u00a77";

	@TempDir
	Path root;
	/**
	 * Every line the server sends, in order; type clears it before each input.
	 */
	private final List<String> out = new ArrayList<>();
	private ConsoleServer server;

	@BeforeEach
	void start() throws ReflectiveOperationException {
		server = new ConsoleServer(root.toFile(), out::add);
	}

	/** What one line of input sends. */
	private List<String> type(String line) {
		out.clear();
		server.handle(line);
		// Returns a copy, so the next call, which clears out, cannot change a list a test still
		// holds.
		return new ArrayList<>(out);
	}

	private void editConfig(String from, String to) throws IOException {
		// ConsoleServer puts the data folder at plugins/<name from plugin.yml>, so this path holds
		// only while that name is AdvancedHelp.
		Path config = root.resolve("plugins/AdvancedHelp/config.yml");
		// A plain text replace; JavaPlugin keeps the loaded configuration, so the edit shows only
		// after /ahelp reload.
		Files.writeString(config, Files.readString(config).replace(from, to));
	}

	@Test
	void helpShowsNumberedPages() {
		// A player must join before typing; otherwise handle replies "No player named ... has
		// joined."
		type("join Steve");
		List<String> page1 = type("Steve /help");
		assertEquals("[Steve] \u00a76--- Help page 1 ---", page1.get(0));
		// The time is the current clock time, so only its hh:mm:ss shape is matched.
		assertTrue(page1.get(1).matches("\\[Steve] \u00a7eWelcome, \u00a7aSteve\u00a7e! It is \u00a7b\\d\\d:\\d\\d:\\d\\d\u00a7e\\."), page1.get(1));
		List<String> page2 = List.of("[Steve] \u00a76--- Help page 2 ---", "[Steve] \u00a7e/website, /info and /donate show their own pages.");
		assertEquals(page2, type("Steve /help 2"));
		assertEquals(List.of("[Steve] " + PREFIX + " Page not found"), type("Steve /help 9"));
		// /? must be an alias of help, giving the same page 2.
		assertEquals(page2, type("Steve /? 2"));
	}

	@Test
	void helpCategoriesFollowDefaultAndPermission() {
		type("join Steve");
		// Alex joins holding help.staff; Steve holds no permissions.
		type("join Alex help.staff");
		assertEquals(List.of("[Steve] \u00a76--- General 1 ---", "[Steve] \u00a7eBe kind, \u00a7aSteve\u00a7e."), type("Steve /help general"));
		assertEquals(List.of("[Steve] " + PREFIX + " You don't have permission to do that!"), type("Steve /help staff"));
		// The permission check comes before the page lookup, so page 2 of staff still gets the
		// permission error.
		assertEquals(List.of("[Steve] " + PREFIX + " You don't have permission to do that!"), type("Steve /help staff 2"));
		assertEquals("[Alex] \u00a76--- Staff 1 ---", type("Alex /help staff").get(0));
		// Category names match regardless of case.
		assertEquals("[Alex] \u00a76--- Staff 2 ---", type("Alex /help Staff 2").get(0));
		assertEquals(List.of("[Steve] " + PREFIX + " Category not found"), type("Steve /help nothing"));
		// A page past the end of a category says "Category not found", while /help 9 says "Page
		// not found".
		assertEquals(List.of("[Steve] " + PREFIX + " Category not found"), type("Steve /help staff 9"));
	}

	@Test
	void websiteInfoAndDonateShowTheirPages() {
		type("join Steve");
		assertEquals(List.of("[Steve] \u00a76Website: \u00a7ehttps://website.example/"), type("Steve /website"));
		assertEquals(List.of("[Steve] \u00a76Info: \u00a7eThis server runs AdvancedHelp, Steve."), type("Steve /info"));
		assertEquals(List.of("[Steve] \u00a76Donate: \u00a7ehttps://website.example/donate"), type("Steve /donate 1"));
		// All three commands give the same answers: page 2 is not found, and two arguments give
		// the usage line.
		for (String command : List.of("website", "info", "donate")) {
			assertEquals(List.of("[Steve] \u00a7c[AdvancedHelp]\u00a77 Page not found"), type("Steve /" + command + " 2"));
			assertEquals(List.of("[Steve] \u00a7cUsage: /" + command + " <page#>"), type("Steve /" + command + " 1 2"));
		}
	}

	@Test
	void ahelpFromTheConsole() throws IOException {
		// The console holds every permission in ConsoleServer, so it can use /help.
		assertEquals("[CONSOLE] \u00a76--- Help page 1 ---", type("/help").get(0));
		editConfig("Help page 1", "Edited page 1");
		// Reload re-reads the edited file, so the next /help shows the new title.
		assertEquals(List.of("[CONSOLE] \u00a7c[AdvancedHelp] \u00a7aReloaded the configuration!"), type("/ahelp reload"));
		assertEquals("[CONSOLE] \u00a76--- Edited page 1 ---", type("/help").get(0));
		assertTrue(type("/ahelp help").get(0).endsWith("You must be a player to run this command!"));
		assertEquals(List.of("[CONSOLE] \u00a7c[AdvancedHelp] \u00a7cUnexpected arguments!"), type("/ahelp what"));
	}

	@Test
	void ahelpAsAPlayerNeedsReloadPermission() {
		type("join Steve");
		// Player replies here are chat JSON, so the checks look for fragments of its text parts.
		assertTrue(type("Steve /ahelp reload").get(0).contains("\"text\":\"You cannot run this \""));
		type("join Alex help.reload");
		assertTrue(type("Alex /ahelp").get(0).contains("\"text\":\"Ussage: \""));
		assertTrue(type("Alex /ahelp reload").get(0).contains("\"text\":\"configuration!\""));
		String links = type("Alex /ahelp help").get(0);
		assertTrue(links.contains("{\"action\":\"open_url\",\"value\":\"https://chat.example/invite\"}"), links);
		assertTrue(links.contains("{\"action\":\"open_url\",\"value\":\"https://website.example/\"}"), links);
		// For a player an unknown subcommand gives only the plain usage line, unlike the console's
		// red error.
		assertEquals(List.of("[Alex] /ahelp <reload|help>"), type("Alex /ahelp what"));
	}

	@Test
	void joinGreetingFollowsMotdSettings() throws IOException {
		List<String> first = type("join Steve");
		// With style 1 a joining player gets two messages, the first holding the greeting text and
		// the name.
		assertEquals(2, first.size());
		assertTrue(first.get(0).contains("\"text\":\"Hey there \"") && first.get(0).contains("\"text\":\"Steve\""), first.get(0));
		editConfig("style: 1", "style: 2");
		type("/ahelp reload");
		List<String> later = type("join Steve");
		assertEquals(1, later.size());
		// Style 2 sends one clickable line that puts /help in the chat box when clicked.
		assertTrue(later.get(0).contains("{\"action\":\"suggest_command\",\"value\":\"/help\"}"), later.get(0));
		editConfig("enabled: true", "enabled: false");
		type("/ahelp reload");
		// With enabled false nothing is sent on join, whether the player joined before (Steve) or
		// is new (Alex).
		assertEquals(List.of(), type("join Steve"));
		assertEquals(List.of(), type("join Alex"));
	}
}
