// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): an anvil window: slots 0 and 1 take items, slot 2 shows
// the first item renamed to the name typed in.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;

public class ContainerAnvil extends Container {

    public ContainerAnvil(EntityPlayer player) {
        super(Bukkit.createInventory(null, InventoryType.ANVIL));
    }

    /** The client typed a new name. */
    public void a(String name) {
        Inventory inventory = getBukkitView().getTopInventory();
        org.bukkit.inventory.ItemStack result = inventory.getItem(0) == null ? null : inventory.getItem(0).clone();
        if (result != null) {
            ItemMeta meta = result.getItemMeta();
            meta.setDisplayName(name);
            result.setItemMeta(meta);
        }
        inventory.setItem(2, result);
    }
}
