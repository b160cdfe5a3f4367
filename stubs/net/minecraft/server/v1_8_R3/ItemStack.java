// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): the server's item stack with its NBT tag; the rest of the item is kept in its Bukkit form.
package net.minecraft.server.v1_8_R3;

public class ItemStack {

    public final org.bukkit.inventory.ItemStack item;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.inventory.ItemStack item) {
        this.item = item;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
