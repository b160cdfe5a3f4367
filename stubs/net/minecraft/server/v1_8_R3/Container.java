// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): the window a player has open, over a Bukkit inventory.
package net.minecraft.server.v1_8_R3;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Container {

    public int windowId;
    private final InventoryView view;

    public Container(Inventory top) {
        this.view = new InventoryView(top);
    }

    public InventoryView getBukkitView() {
        return view;
    }
}
