// Stand-in for the Minecraft 1.8 server (Bukkit API): an item stack with type, amount, damage and meta.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Type, amount and damage cannot change after construction, unlike Bukkit's setters; setItemMeta
 * always returns true, where Bukkit gives false for unsuitable meta.
 */
public class ItemStack implements Cloneable {

    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    public boolean hasItemMeta() {
        return meta.hasDisplayName() || meta.hasLore() || !meta.unhandledTags.isEmpty();
    }

    /** A copy: changes reach the item through setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        this.meta = itemMeta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.meta = meta.clone();
        return copy;
    }

    @Override
    public String toString() {
        return type + (durability != 0 ? ":" + durability : "") + (amount != 1 ? " x" + amount : "")
                + (meta.hasDisplayName() ? " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"" : "")
                + (meta.unhandledTags.isEmpty() ? "" : " " + meta.unhandledTags);
    }
}
