// Stand-in for the Minecraft 1.8 server (Bukkit API): a player with position, inventory, sneaking state and
// permissions (an op has all, others those set with setPermission). Every message it receives is kept in
// received and printed with its name.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public abstract class Player implements CommandSender {

    public final List<String> received = new ArrayList<>();
    private final String name;
    private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "container.inventory");
    private final Set<String> permissions = new HashSet<>();
    protected Location location;
    private boolean op, sneaking;

    protected Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public abstract InventoryView getOpenInventory();

    public abstract InventoryView openInventory(Inventory inventory);

    public abstract void closeInventory();

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        // The offline-mode form; an online-mode server uses the account's UUID.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    @Override
    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        // Bukkit also applies each permission's declared default, so unset ones may be granted and
        // ops may lack some.
        return op || permissions.contains(permission);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void setPermission(String permission, boolean value) {
        if (value) {
            permissions.add(permission);
        } else {
            permissions.remove(permission);
        }
    }

    public Location getLocation() {
        return location.clone();
    }

    public Location getEyeLocation() {
        // Always 1.62 up, while in Minecraft 1.8 a sneaking player's eyes sit 0.08 lower.
        return getLocation().add(0, 1.62, 0);
    }

    public boolean teleport(Location location) {
        // No PlayerTeleportEvent is called, unlike Bukkit, where listeners may cancel the
        // teleport.
        this.location = location.clone();
        System.out.println("[" + name + "] is teleported to " + location);
        return true;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The first hotbar slot is the one in hand. */
    public ItemStack getItemInHand() {
        return inventory.getItem(0);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        this.sneaking = sneak;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        /** Kept and printed as its text, with the command a click on it runs. */
        public void sendMessage(BaseComponent component) {
            StringBuilder text = new StringBuilder(component.toLegacyText());
            for (BaseComponent part : component.getExtra() == null ? new ArrayList<BaseComponent>() : component.getExtra()) {
                ClickEvent click = part.getClickEvent();
                if (click != null) {
                    text.append(" [click: ").append(click.getValue()).append("]");
                }
            }
            Player.this.sendMessage(text.toString());
        }
    }
}
