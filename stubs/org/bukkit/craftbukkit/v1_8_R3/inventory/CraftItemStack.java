// Stand-in for the Minecraft 1.8 server (CraftBukkit v1_8_R3): copies items between the Bukkit form and the
// server's, where the NBT tags that Bukkit does not model live.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemStack {

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        net.minecraft.server.v1_8_R3.ItemStack copy = new net.minecraft.server.v1_8_R3.ItemStack(original.clone());
        ItemMeta meta = original.getItemMeta();
        if (!meta.unhandledTags.isEmpty()) {
            copy.setTag(new NBTTagCompound());
            copy.getTag().map.putAll(meta.unhandledTags);
        }
        return copy;
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack original) {
        ItemStack copy = original.item.clone();
        ItemMeta meta = copy.getItemMeta();
        meta.unhandledTags.clear();
        if (original.hasTag()) {
            meta.unhandledTags.putAll(original.getTag().map);
        }
        copy.setItemMeta(meta);
        return copy;
    }
}
