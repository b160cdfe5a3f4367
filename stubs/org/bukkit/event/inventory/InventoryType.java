// Stand-in for the Minecraft 1.8 server (Bukkit API): kinds of inventory with their size and title.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), BREWING(4, "Brewing"), ANVIL(3, "Repairing"), PLAYER(36, "Player");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
