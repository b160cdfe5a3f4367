/*
 * Wraps an inventory for chained filling: setInventory starts the chain, setBackground returns the
 * same builder, and getInventory ends it. Every change is written straight into the inventory that
 * was passed in.
 */
package de.solberio.redstoneraudi.sneaktp.util;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InvContentBuilder {
	
	private Inventory inventory;
	
	private InvContentBuilder(Inventory inventory) {
		this.inventory = inventory;
	}
	
	public static InvContentBuilder setInventory(Inventory inventory) {
		return new InvContentBuilder(inventory);
	}
	
	// Fills only the empty slots, each with its own copy of the item.
	public InvContentBuilder setBackground(ItemStack item) {
		for(int i = 0; i < inventory.getSize(); i++) {
			// A slot holding any item is left as it is.
			if(inventory.getItem(i) == null) {
				inventory.setItem(i, item.clone());
			}
		}
		return this;
	}
	
	public Inventory getInventory() {
		return inventory;
	}
}
