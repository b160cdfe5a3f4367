// Stand-in for the Minecraft 1.8 server (CraftBukkit v1_8_R3): a player over its server-internal entity; the
// open inventory is the entity's active window.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.Container;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftPlayer extends Player {

    private final EntityPlayer handle;

    public CraftPlayer(String name, Location location) {
        super(name, location);
        this.handle = new EntityPlayer(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /** Moves the player without a teleport. */
    public void setLocation(Location location) {
        this.location = location.clone();
    }

    @Override
    public InventoryView getOpenInventory() {
        return handle.activeContainer == null ? null : handle.activeContainer.getBukkitView();
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        handle.activeContainer = new Container(inventory);
        System.out.println("[" + getName() + "] opens inventory " + inventory);
        return getOpenInventory();
    }

    @Override
    public void closeInventory() {
        handle.activeContainer = null;
        System.out.println("[" + getName() + "] closes the inventory");
    }
}
