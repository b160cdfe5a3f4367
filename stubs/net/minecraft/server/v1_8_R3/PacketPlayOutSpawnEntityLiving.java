// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): spawns a living entity on the client.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutSpawnEntityLiving implements Packet {

    private final String entity;

    public PacketPlayOutSpawnEntityLiving(EntityArmorStand entity) {
        this.entity = entity.toString();
    }

    @Override
    public String toString() {
        return "spawn " + entity;
    }
}
