/*
 * Drives the warp inventory menus: a click on a named item in the warp overview opens a four-slot
 * brewing inventory for that warp, and clicks in that inventory teleport to, delete or rename it.
 * Both handlers receive every click and are linked only through the title prefix. onInvClick puts
 * the prefix in front of the warp name, and onInventoryClick strips it to find the warp again.
 * Deleting and renaming go through mayChange, while teleporting from the menu has no extra check.
 */
package de.solberio.redstoneraudi.sneaktp.events;

import de.solberio.redstoneraudi.anvilapi.core.AnvilApi;
import de.solberio.redstoneraudi.anvilapi.core.AnvilApiCore;
import de.solberio.redstoneraudi.anvilapi.core.AnvilClickEvent;
import de.solberio.redstoneraudi.anvilapi.core.Interface;
import de.solberio.redstoneraudi.sneaktp.Message;
import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.util.ItemBuilder;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryListener implements Listener {

	private SneakTP plugin;

	public InventoryListener(SneakTP plugin) {
		this.plugin = plugin;
	}

	/**
	 * Marks the per-warp inventory titles, so changing it changes how both handlers recognise
	 * those inventories.
	 */
	String prefix = "§8[§4Warp§8]: ";

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		if (e.getClickedInventory() == null)
			return;

		if (e.getClickedInventory().getName().equals(plugin.getWarpInvTitle())) {
			ItemStack is = e.getCurrentItem();

			if (is == null || is.getType() == Material.AIR)
				return;

			if (is.hasItemMeta() && is.getItemMeta().hasDisplayName()) {
				// Items named with a single space act as filler and are only cancelled.
				if (is.getItemMeta().getDisplayName().equals(" "))
					e.setCancelled(true);
				else {
					Player p = (Player) e.getWhoClicked();
					// The item's name with colors stripped is taken as the warp name and becomes
					// part of the new inventory's title.
					String secInvName = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

					Inventory secInv = Bukkit.createInventory(null, InventoryType.BREWING, this.prefix + secInvName);

					Warp warp = Warp.getByName(secInvName.replace(prefix, ""));

					ItemBuilder teleport = ItemBuilder.material(Material.COMPASS);
					teleport.setDisplayName(plugin.getMessages(p.getName(), "warpinv.item.name.compass"));

					ItemBuilder rename = ItemBuilder.material(Material.NAME_TAG);
					rename.setDisplayName(plugin.getMessages(p.getName(), "warpinv.item.name.nametag"));

					ItemBuilder infoSign = ItemBuilder.material(Material.SIGN);
					infoSign.setDisplayName(plugin.getMessages(p.getName(), "warpinv.item.name.sign"));
					infoSign.setLore("§3Name: §7" + warp.getName(), "§3World: §7" + warp.getWorld(), "§3X: §7" + warp.getX(), "§3Y: §7" + warp.getY(), "§3Z: §7" + warp.getZ(), "§3Yaw: §7" + warp.getYaw(), "§3Pitch: §7" + warp.getPitch(), "§3Private: " + (warp.isPrivate() ? "§aJa!" : "§cNein!"));

					ItemBuilder delete = ItemBuilder.material(Material.BARRIER);
					delete.setDisplayName(plugin.getMessages(p.getName(), "warpinv.item.name.barrier"));

					// Actions are chosen by the item's material in onInventoryClick, not by slot:
					// compass teleports, barrier deletes and name tag renames. The sign only shows
					// the warp data in its lore.
					secInv.setItem(1, rename.build());
					secInv.setItem(0, teleport.build());
					secInv.setItem(2, delete.build());
					secInv.setItem(3, infoSign.build());

					p.openInventory(secInv);

				}
				// Cancelling keeps the clicked item from being taken out of the overview.
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
			return;
		// Any clicked inventory whose title, minus the prefix, names an existing warp is treated
		// as that warp's menu, and every click there is cancelled.
		if (Warp.ifContains(e.getClickedInventory().getName().replace(prefix, ""))) {
			Warp warp = Warp.getByName(ChatColor.stripColor(e.getClickedInventory().getName().replace(prefix, "")));
			e.setCancelled(true);
			if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
				if (!mayChange(p, warp))
					return;
				p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.remove.sucess").replace("%warpname", warp.getName()));
				plugin.getWarps().remove(warp);
				p.closeInventory();
			} else if (e.getCurrentItem().getType().equals(Material.COMPASS)) {
				p.teleport(Warp.getTeleportLocation(warp));
				p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.tp.sucess").replace("%warpname", warp.getName()));
			} else if (e.getCurrentItem().getType().equals(Material.NAME_TAG)) {
				if (!mayChange(p, warp))
					return;
				new AnvilApiCore(plugin);
				Interface.AnvilGUIInterface api = AnvilApi.createNewGUI(p, new Interface.AnvilClickEventHandler() {
					@Override
					public void onAnvilClick(AnvilClickEvent event) {
						if (event.getSlot() == AnvilApi.AnvilSlot.OUTPUT) {
							event.setWillClose(true);
							event.setWillDestroy(true);

							// The typed name is checked against all warps ignoring case, including
							// the warp being renamed, so a rename that only changes case is
							// refused.
							for (Warp warp : plugin.getWarps()) {
								if (warp.getName().equalsIgnoreCase(event.getName())) {
									p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.add.exist"));
									return;
								}
							}

							p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "warpinv.item.rename").replace("%warpname", warp.getName()).replace("%newwarpname", event.getName()));
							warp.setName(event.getName());
						} else {
							event.setWillClose(false);
							event.setWillDestroy(false);
						}
					}
				});
				ItemBuilder nameTag = ItemBuilder.material(Material.NAME_TAG);
				nameTag.setDisplayName(warp.getName());
				api.setSlot(AnvilApi.AnvilSlot.INPUT_LEFT, nameTag.build());
				api.open();
			}
		}
	}

	// Deleting and renaming need the rights of /warp remove.
	private boolean mayChange(Player p, Warp warp) {
		// Members of a private warp are not accepted, so only the owner or a holder of
		// sneaktp.seeprivate passes. A private warp without an owner is open to anyone with the
		// remove permission.
		if (!p.hasPermission("sneaktp.command.warp.remove")) {
			p.sendMessage(plugin.getMessages(p.getName(), Message.NOPER));
			return false;
		}
		if (warp.isPrivate() && warp.getOwner() != null && !warp.getOwner().equalsIgnoreCase(p.getUniqueId().toString()) && !p.hasPermission("sneaktp.seeprivate")) {
			p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notowner"));
			return false;
		}
		return true;
	}
}
