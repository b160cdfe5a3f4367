/*
 * Builds an anvil container for one player and opens it on the client with a window packet.
 * Construction registers the click listener immediately. setSlot writes only to the items map, and
 * open() copies that map into the container's top inventory, so slots have to be set first. The
 * listener handles clicks in that inventory alone. destroy() unregisters it and nulls the player
 * and items, which ends the GUI's use.
 */
package de.solberio.redstoneraudi.anvilapi.nms.v1_8_R3;

import de.solberio.redstoneraudi.anvilapi.core.AnvilApi;
import de.solberio.redstoneraudi.anvilapi.core.AnvilClickEvent;
import de.solberio.redstoneraudi.anvilapi.core.Interface;
import de.solberio.redstoneraudi.sneaktp.SneakTP;

import java.util.HashMap;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.ContainerAnvil;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutOpenWindow;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An anvil window of its own, opened through the server internals, since an anvil inventory made
 * by Bukkit does not rename. A click in it goes to the handler, which decides whether the window
 * closes and this GUI is destroyed.
 */
public class AnvilGUI implements Interface.AnvilGUIInterface {

    private Player player;
    private HashMap<AnvilApi.AnvilSlot, ItemStack> items = new HashMap<>();
    /**
     * Null until open(); the listener returns at once for every click before that.
     */
    private Inventory inv;
    private Listener listener;

    public AnvilGUI(SneakTP plugin, Player player, Interface.AnvilClickEventHandler handler) {
        this.player = player;
        this.listener = new Listener() {
            @EventHandler
            public void onInventoryClick(InventoryClickEvent event) {
                if (inv == null || !inv.equals(event.getInventory())) {
                    return;
                }
                // The cancel keeps the item in its slot, since the handler only receives slot and
                // name.
                event.setCancelled(true);
                ItemStack item = event.getCurrentItem();
                // An empty slot or an item without a display name gives an empty string.
                String name = item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName() : "";
                AnvilClickEvent clickEvent = new AnvilClickEvent(AnvilApi.AnvilSlot.bySlot(event.getRawSlot()), name);
                // Both flags start as true; they are read after this call, so the handler can turn
                // either off.
                handler.onAnvilClick(clickEvent);
                if (clickEvent.getWillClose()) {
                    event.getWhoClicked().closeInventory();
                }
                if (clickEvent.getWillDestroy()) {
                    // Unregisters this very listener from inside its handler, after the close
                    // above.
                    destroy();
                }
            }
        };
        Bukkit.getPluginManager().registerEvents(listener, plugin);
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public void setSlot(AnvilApi.AnvilSlot slot, ItemStack item) {
        items.put(slot, item);
    }

    @Override
    public void open() {
        EntityPlayer p = ((CraftPlayer) player).getHandle();
        ContainerAnvil container = new ContainerAnvil(p);
        inv = container.getBukkitView().getTopInventory();
        for (AnvilApi.AnvilSlot slot : items.keySet()) {
            inv.setItem(slot.getSlot(), items.get(slot));
        }
        // The packet and the container share this id, so client clicks in window c arrive at this
        // container.
        int c = p.nextContainerCounter();
        p.playerConnection.sendPacket(new PacketPlayOutOpenWindow(c, "minecraft:anvil", new ChatComponentText("Repairing"), 0));
        p.activeContainer = container;
        p.activeContainer.windowId = c;
    }

    @Override
    public void destroy() {
        // Afterwards getPlayer() returns null, and neither setSlot nor open() may be called.
        player = null;
        items = null;
        HandlerList.unregisterAll(listener);
        listener = null;
    }
}
