// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): opens a window of a type on the client.
package net.minecraft.server.v1_8_R3;

import org.bukkit.ChatColor;

public class PacketPlayOutOpenWindow implements Packet {

    private final int a;
    private final String b;
    private final IChatBaseComponent c;

    public PacketPlayOutOpenWindow(int windowId, String type, IChatBaseComponent title, int slots) {
        this.a = windowId;
        this.b = type;
        this.c = title;
    }

    @Override
    public String toString() {
        return "open window " + a + " " + b + " \"" + ChatColor.stripColor(c.getText()) + "\"";
    }
}
