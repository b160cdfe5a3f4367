// Stand-in for the Minecraft 1.8 server internals (v1_8_R2), only as far as the plug-in's AnvilGUI for this version must compile: opens a window on the client.
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutOpenWindow {

    public PacketPlayOutOpenWindow(int windowId, String type, ChatComponentText title, int slots) {
    }
}
