/*
 * Lets a player with an active hologram view pick a warp by looking at its hologram, then teleport
 * there by sneaking. onMove records the looked-at warp per player name in lookWarp. onSneak
 * consumes that entry, teleports the player and tears down the player's view in
 * MoveListener.views.
 */
package de.solberio.redstoneraudi.sneaktp.events;

import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.misc.WarpHologramPosition;
import de.solberio.redstoneraudi.sneaktp.util.TabActionTitle;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.util.Vector;

public class InteractListener implements Listener {

	/**
	 * Shared by both handlers and keyed by player name. An entry exists only while the last move
	 * pointed at a hologram.
	 */
	public static HashMap<String, Warp> lookWarp = new HashMap<>();

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (MoveListener.views.containsKey(e.getPlayer().getName())) {
			// Picking is active only once the view's click item flag is set.
			if (!MoveListener.views.get(e.getPlayer().getName()).isClickItem())
				return;
			Warp warp = getLookAt(e.getPlayer());
			if (warp != null) {
				TabActionTitle.sendActionBar(e.getPlayer(), SneakTP.getInstance().getMessages(e.getPlayer().getName(), "hologram.look.at").replace("%warpname", warp.getName()));
				lookWarp.put(e.getPlayer().getName(), warp);
			} else {
				lookWarp.remove(e.getPlayer().getName());
			}
		}
	}

	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();
		if (!lookWarp.containsKey(name))
			return;
		// The teleport fires only on a toggle where the player is not yet marked as sneaking.
		if (p.isSneaking())
			return;
		p.teleport(lookWarp.get(name).getLocation());
		lookWarp.remove(name);

		if (MoveListener.views.containsKey(p.getName())) {
			MoveListener.views.get(p.getName()).setStayOnBlock(false);
			MoveListener.views.get(p.getName()).setClickItem(false);
			MoveListener.views.get(p.getName()).removeAll();
			MoveListener.views.remove(p.getName());
		}
	}

	/**
	 * Walks ten steps of one block each from the eye, since the direction vector has unit length.
	 * It returns the warp of the first hologram whose point half a block above its location lies
	 * within half a block of a step. It needs an entry in MoveListener.views for the player, which
	 * onMove checks first.
	 */
	public Warp getLookAt(Player p) {
		Location location = p.getEyeLocation();
		Vector v = p.getLocation().getDirection();
		for (int i = 0; i < 10; i++) {
			for (WarpHologramPosition holoView : MoveListener.views.get(p.getName()).getLocations()) {
				if (holoView.getHoloLocation().clone().add(0, 0.5, 0).distance(location) <= 0.5) {
					return MoveListener.views.get(p.getName()).getLocation(ChatColor.stripColor(holoView.getHologram().getCustomName())).getWarp();
				}
			}
			location.add(v);
		}
		return null;
	}
}
