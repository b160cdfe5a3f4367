// Stand-in for the Minecraft 1.8 server (Bukkit API): what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
