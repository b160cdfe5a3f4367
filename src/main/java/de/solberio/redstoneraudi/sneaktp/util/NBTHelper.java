package de.solberio.redstoneraudi.sneaktp.util;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * Reads and writes NBT tags of an item through a server-side copy of it; modify() gives the
 * tagged item back.
 */
public class NBTHelper {
	
	private net.minecraft.server.v1_8_R3.ItemStack nmsItem;
	
	public NBTHelper(ItemStack item) {
		this.nmsItem = CraftItemStack.asNMSCopy(item);
	}
	
	public void setBoolean(String key, boolean value) {
		NBTTagCompound tag = nmsItem.hasTag() ? nmsItem.getTag() : new NBTTagCompound();
		tag.setBoolean(key, value);
		nmsItem.setTag(tag);
	}
	
	/**
	 * Returns null when the item has no tag with this key.
	 */
	public Boolean getBoolean(String key) {
		if(!nmsItem.hasTag() || !nmsItem.getTag().hasKey(key)) return null;
		return nmsItem.getTag().getBoolean(key);
	}
	
	public ItemStack modify() {
		return CraftItemStack.asBukkitCopy(nmsItem);
	}
}
