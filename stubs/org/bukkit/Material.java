// Stand-in for the Minecraft 1.8 server (Bukkit API): the block and item types the plug-in and the start use.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, EMERALD_BLOCK, REDSTONE_BLOCK, STAINED_GLASS_PANE, EYE_OF_ENDER, ENDER_PEARL,
    DIAMOND, QUARTZ, COMPASS, PAPER, NAME_TAG, SIGN, BARRIER;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
