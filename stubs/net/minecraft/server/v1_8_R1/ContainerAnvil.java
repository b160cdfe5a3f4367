// Stand-in for the Minecraft 1.8 server internals (v1_8_R1), only as far as the plug-in's AnvilGUI for this version must compile: an anvil window.
package net.minecraft.server.v1_8_R1;

import org.bukkit.inventory.InventoryView;

public class ContainerAnvil {

    public int windowId;

    public ContainerAnvil(EntityPlayer player) {
    }

    public InventoryView getBukkitView() {
        throw new UnsupportedOperationException("stand-in");
    }
}
