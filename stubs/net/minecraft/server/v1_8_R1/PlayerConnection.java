// Stand-in for the Minecraft 1.8 server internals (v1_8_R1), only as far as the plug-in's AnvilGUI for this version must compile: a player's connection.
package net.minecraft.server.v1_8_R1;

public interface PlayerConnection {

    void sendPacket(PacketPlayOutOpenWindow packet);
}
