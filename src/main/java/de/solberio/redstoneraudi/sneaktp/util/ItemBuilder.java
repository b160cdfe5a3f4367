/*
 * Builds an item stack with chained calls. The meta is fetched once at construction and edited by
 * the setters. It is written back to the stack only in build(), so edits don't show on the stack
 * before that.
 */
package de.solberio.redstoneraudi.sneaktp.util;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	
	private ItemStack item;
	private ItemMeta meta;
	
	private ItemBuilder(ItemStack item) {
		this.item = item;
		// Kept as a separate object until build() sets it on the item.
		this.meta = item.getItemMeta();
	}
	
	public static ItemBuilder material(Material material) {
		return new ItemBuilder(new ItemStack(material));
	}
	
	public static ItemBuilder material(Material material, int amount, short damage) {
		return new ItemBuilder(new ItemStack(material, amount, damage));
	}
	
	public ItemBuilder setDisplayName(String name) {
		meta.setDisplayName(name);
		return this;
	}
	
	public ItemBuilder setLore(String... lore) {
		// With no arguments the lore becomes an empty list.
		meta.setLore(Arrays.asList(lore));
		return this;
	}
	
	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
