/*
 * Tracks which players stand on the configured warp block and, when such a player right-clicks
 * with the tagged teleport item, shows them a hologram for each nearby warp they may see. onMove
 * creates or updates a per-player ManageHologramView in the static views map while the block below
 * the player matches, and tears that view down as soon as they step off. onClick only acts for
 * players already in views, so a move onto the block must come first. The view's click flag limits
 * the hologram spawn to once per stay on the block.
 */
package de.solberio.redstoneraudi.sneaktp.events;

import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.misc.HologramPosition;
import de.solberio.redstoneraudi.sneaktp.misc.ManageHologramView;
import de.solberio.redstoneraudi.sneaktp.util.Hologram;
import de.solberio.redstoneraudi.sneaktp.util.NBTHelper;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class MoveListener implements Listener
{
	
	private SneakTP plugin;
	
	/**
	 * Static and keyed by player name, so other listeners can reach it; the constructor replaces
	 * it with a fresh map, so building a second MoveListener drops every existing view.
	 */
	public static HashMap<String, ManageHologramView> views;
	
	/**
	 * Read once in the constructor, so later config changes are not seen by this listener.
	 */
	private String stayBlockName;
	
	public MoveListener(SneakTP plugin)
	{
		views = new HashMap<>();
		this.plugin = plugin;
		
		this.stayBlockName = plugin.configFile.getString("teleport.block");
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		
		
		//No valid warp block configured
		if(Material.getMaterial(stayBlockName) == null) return;
		
		// Tests the block one below the player's position; standing at y=65.0 checks the block at
		// y=64.
		if(p.getLocation().clone().add(0.0D, -1D, 0.0D).getBlock().getType() == Material.getMaterial(stayBlockName))
		{
			if(views.containsKey(p.getName()))
			{
				// Later moves while still on the block reuse the existing view, keeping its
				// holograms and click flag.
				views.get(p.getName()).setStayOnBlock(true);
			}
			else
			{
				views.put(p.getName(), new ManageHologramView(p, true, false));
			}
		}
		else
		{
			if(views.containsKey(p.getName()))
			{
				// Flags are reset and holograms removed while the map still holds the view, then
				// the entry is dropped.
				views.get(p.getName()).setStayOnBlock(false);
				views.get(p.getName()).setClickItem(false);
				
				views.get(p.getName()).removeAll();
				
				views.remove(p.getName());
			}
			
			// Clears the looked-at warp on every move off the block, whether or not a view
			// existed.
			if(InteractListener.lookWarp.containsKey(p.getName()))
			{
				InteractListener.lookWarp.remove(p.getName());
			}
		}
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		
		// Only players currently standing on the warp block, that is with a view, get past here.
		if(!views.containsKey(p.getName())) return;
		ItemStack is = p.getItemInHand();
		
		if(is == null || is.getType() == Material.AIR) return;
		
		// Only the material is compared; the NBT tag below separates the real teleport item from
		// ordinary items of the same type.
		if(is.getType() != plugin.getTeleportItem().getType()) return;
		
		if(!(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR)) return;
		
		NBTHelper helper = new NBTHelper(is);
		// getBoolean yields a Boolean that is null when the tag is absent, so the null check must
		// come before the == true comparison unboxes it.
		if(helper.getBoolean("sneaktpItem") != null)
		{
			if(helper.getBoolean("sneaktpItem") == true)
			{
				// Cancelled before the click-flag check, so repeated right-clicks on the block
				// never reach the item's normal use either.
				e.setCancelled(true);
				
				// Holograms spawn once per stay; onMove clears the flag when the player steps off.
				if(views.get(p.getName()).isClickItem())
				{
					return;
				}
				
				views.get(p.getName()).setClickItem(true);
				
				int radius = plugin.configFile.getInt("teleport.distance");
				for(Warp warp : plugin.getWarps())
				{
					//Skip private warps the player is not allowed to see
					if(warp.isPrivate() && warp.getOwner() != null && !warp.getOwner().equalsIgnoreCase(p.getUniqueId().toString()) && !warp.getMemberList().contains(p.getUniqueId().toString()) && !p.hasPermission("sneaktp.seeprivate")) continue;
					
					if(Warp.inRadius(warp, p.getLocation(), radius))
					{
						// Skips a warp within 0.2 blocks of the player, so none is shown for the
						// warp they stand on.
						if(warp.getLocation().distance(p.getLocation()) > 0.2D)
						{
			
							Location holoPos;
							
							try
							{
								// A null position makes the chained add throw, and the catch turns
								// that into skipping this warp; the result is then lifted half a
								// block.
								holoPos = HologramPosition.getHologramPosition(p, warp.getLocation(), 2).add(0.0D, 0.5D, 0.0D);
							}
							catch(NullPointerException ex)
							{
								continue;
							}
							
							if(holoPos == null) continue;
							
							// Private warps get the red color code and public ones dark aqua.
							Hologram holo = new Hologram(holoPos, (warp.isPrivate() ? "§c" : "§3") + warp.getName());
							holo.display(p);
							
							// Stored in the view under the warp name so onMove's removeAll can
							// take the hologram down later.
							views.get(p.getName()).addLocation(warp.getName(), holoPos, holo);
						}
					}
				}
			}
		}
	}
}
