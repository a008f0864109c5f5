// Stand-in for the fanciful chat library, which no registry here serves: builds a clickable chat
// message part by part with bungeecord-chat and sends it to a player as chat JSON.
package mkremins.fanciful;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class FancyMessage {
	private final List<BaseComponent> parts = new ArrayList<>();

	public FancyMessage(String text) {
		then(text);
	}

	private BaseComponent latest() {
		return parts.get(parts.size() - 1);
	}

	/** Starts the next part of the message. */
	public FancyMessage then(String text) {
		parts.add(new TextComponent(text));
		return this;
	}

	public FancyMessage color(ChatColor color) {
		latest().setColor(net.md_5.bungee.api.ChatColor.getByChar(color.getChar()));
		return this;
	}

	public FancyMessage style(ChatColor... styles) {
		for (ChatColor style : styles) {
			if (style == ChatColor.BOLD) {
				latest().setBold(true);
			}
		}
		return this;
	}

	public FancyMessage tooltip(String text) {
		latest().setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Text(TextComponent.fromLegacyText(text))));
		return this;
	}

	public FancyMessage suggest(String command) {
		latest().setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, command));
		return this;
	}

	public FancyMessage link(String url) {
		latest().setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
		return this;
	}

	public void send(Player player) {
		player.sendRawMessage(ComponentSerializer.toString(parts.toArray(new BaseComponent[0])));
	}
}
