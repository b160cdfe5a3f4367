// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): removes entities from the client.
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet {

    private final int[] a;

    public PacketPlayOutEntityDestroy(int... ids) {
        this.a = ids;
    }

    @Override
    public String toString() {
        return "destroy entities " + Arrays.toString(a);
    }
}
