// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): an armor stand entity with a custom name.
package net.minecraft.server.v1_8_R3;

import org.bukkit.ChatColor;

public class EntityArmorStand {

    private static int entityCount;
    private final int id = ++entityCount;
    private double x, y, z;
    private String customName;
    private boolean customNameVisible, invisible;

    public EntityArmorStand(World world) {
    }

    public int getId() {
        return id;
    }

    /**
     * Yaw and pitch are dropped here, unlike the server's entity, which keeps its rotation.
     */
    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    @Override
    public String toString() {
        return (invisible ? "invisible " : "") + "armor stand #" + id + " at " + x + " " + y + " " + z
                + (customNameVisible ? " named \"" + ChatColor.stripColor(customName) + "\"" : "");
    }
}
