// Stand-in for the Minecraft 1.8 server (Bukkit API): slots of items with a type and a title; items put in
// are copies, as in a server.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

    private final InventoryType type;
    private final String name;
    private final ItemStack[] contents;

    public Inventory(InventoryType type, int size, String name) {
        this.type = type;
        this.name = name;
        this.contents = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item == null ? null : item.clone();
    }

    /** Puts each item into the first free slot. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int i = 0; i < contents.length; i++) {
                if (contents[i] == null) {
                    setItem(i, item);
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("\"" + ChatColor.stripColor(name) + "\"");
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                text.append(" ").append(i).append(":").append(contents[i]);
            }
        }
        return text.toString();
    }
}
