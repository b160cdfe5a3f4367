/*
 * On join, starts packet reading for players with no stored language or with automatic detection,
 * then after 20 ticks tells them the name of their language.
 */
package de.solberio.redstoneraudi.sneaktp.events;

import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.language.Language;
import de.solberio.redstoneraudi.sneaktp.util.PacketReader;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

	private SneakTP plugin;

	public JoinEvent(SneakTP plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Language language = Language.getPlayerByName(p.getName());
		if (language == null || language.isAutoDetect()) {
			new PacketReader(p).inject();
		}
		// The messages are looked up when the task runs, so they use whatever language is stored
		// for the player by then.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			@Override
			public void run() {
				p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "event.join.message.language") + plugin.getMessages(p.getName(), "language.name"));
			}
		}, 20L);
	}
}
