// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): a chat line to the client; position 2 is the action bar.
package net.minecraft.server.v1_8_R3;

import org.bukkit.ChatColor;

public class PacketPlayOutChat implements Packet {

    private final IChatBaseComponent a;
    private final byte b;

    public PacketPlayOutChat(IChatBaseComponent component, byte position) {
        this.a = component;
        this.b = position;
    }

    @Override
    public String toString() {
        return (b == 2 ? "action bar: " : "chat: ") + ChatColor.stripColor(a.getText());
    }
}
