// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): the client's settings; field a is its locale, such as "en_US".
package net.minecraft.server.v1_8_R3;

public class PacketPlayInSettings implements Packet {

    private final String a;

    public PacketPlayInSettings(String locale) {
        this.a = locale;
    }
}
