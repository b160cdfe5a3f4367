package de.solberio.redstoneraudi.sneaktp.util;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabActionTitle {
	
	/**
	 * Shows the text above the player's hotbar: a chat packet at position 2.
	 */
	public static void sendActionBar(Player p, String text) {
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(text), (byte) 2));
	}
}
