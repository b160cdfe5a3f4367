/*
 * Builds the armor stand once in the constructor and reuses it. display sends a spawn packet and
 * remove sends a destroy packet for the same entity id, each to one player. The stand itself is
 * never added to the world, only described in packets, so the same hologram can be shown to some
 * players and taken away from others.
 */
package de.solberio.redstoneraudi.sneaktp.util;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * A floating text: an invisible armor stand with a visible name, sent as packets to single
 * players only, so no one else sees it.
 */
public class Hologram {
	
	private EntityArmorStand stand;
	
	public Hologram(Location location, String text) {
		stand = new EntityArmorStand(((CraftWorld) location.getWorld()).getHandle());
		// Yaw and pitch are fixed at zero.
		stand.setLocation(location.getX(), location.getY(), location.getZ(), 0.0F, 0.0F);
		stand.setCustomName(text);
		stand.setCustomNameVisible(true);
		stand.setInvisible(true);
	}
	
	public void display(Player p) {
		sendPacket(p, new PacketPlayOutSpawnEntityLiving(stand));
	}
	
	public void remove(Player p) {
		sendPacket(p, new PacketPlayOutEntityDestroy(stand.getId()));
	}
	
	/**
	 * Returns the text the hologram was built with.
	 */
	public String getCustomName() {
		return stand.getCustomName();
	}
	
	/**
	 * The player must be a CraftBukkit player of this server build for the cast to work.
	 */
	private void sendPacket(Player p, Packet packet) {
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
}
