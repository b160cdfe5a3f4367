/*
 * Opens a chest menu listing warps as paper items for players with the warpinv permission. A
 * private warp that has an owner is left out unless the viewer owns it, is a member or has
 * sneaktp.seeprivate. Private names are shown in red and public ones in dark aqua. After the warps
 * are added, InvContentBuilder applies a glass-pane background, and the resulting inventory is
 * opened for the player.
 */
package de.solberio.redstoneraudi.sneaktp.commands;

import de.solberio.redstoneraudi.sneaktp.Message;
import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.util.InvContentBuilder;
import de.solberio.redstoneraudi.sneaktp.util.ItemBuilder;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class WarpInv_Command implements CommandExecutor {

	private SneakTP plugin;
	
	public WarpInv_Command(SneakTP plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The command name is checked, so this executor only acts for warpinv.
		if(cmd.getName().equalsIgnoreCase("warpinv")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("sneaktp.command.warpinv")) {
					// Rows come from the total warp count, hidden private warps included. For
					// example, 10 warps give 2 rows (18 slots) even if only 5 are shown. A chest
					// has 6 rows at most, so warps past the 54th are not shown.
					int rows = Math.min(getWarpInventoryRows(plugin.getWarps().size()), 6);
					
					Inventory warpInv = Bukkit.createInventory(null, rows*9, plugin.getWarpInvTitle());
							
					for(Warp warp : plugin.getWarps()) {
						// A private warp without an owner fails this test and is shown to
						// everyone.
						if(warp.isPrivate() && warp.getOwner() != null) {
							if(!warp.getOwner().equalsIgnoreCase(p.getUniqueId().toString())) {
								if(!warp.getMemberList().contains(p.getUniqueId().toString())) {
									if(!p.hasPermission("sneaktp.seeprivate")) {
										continue;
									}
								}
							}
						} 
						ItemBuilder builder = ItemBuilder.material(Material.PAPER);
						builder.setDisplayName((warp.isPrivate() ? "§c" : "§3") + warp.getName());
						// addItem fills the first free slots in turn, so the items follow the
						// order of the plugin's warp list.
						warpInv.addItem(builder.build());
					}
					
					InvContentBuilder contentBuilder = InvContentBuilder.setInventory(warpInv);
					ItemStack glassbackground =
							ItemBuilder.material(Material.STAINED_GLASS_PANE, 1, (short) 15).setDisplayName(" ").build();
					contentBuilder.setBackground(glassbackground);
					
					warpInv = contentBuilder.getInventory();
					
					p.openInventory(warpInv);
					
				} else {
					p.sendMessage(plugin.getMessages(p.getName(), Message.NOPER));
				}
			} else {
				sender.sendMessage(plugin.getMessages(sender.getName(), Message.NOPLAYER));
			}
		}
		return true;
	}
	
	/**
	 * Rounds up to whole rows of nine: 9 warps give 1 row, 10 give 2 and 19 give 3.
	 */
	public int getWarpInventoryRows(int warps) {
		return (int) Math.ceil(warps/9.0);
	}
	
}
