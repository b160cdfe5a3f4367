package de.solberio.redstoneraudi.sneaktp.misc;

import de.solberio.redstoneraudi.sneaktp.util.Hologram;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ManageHologramView {
	/**
	 * Class to manage the visible warp Holograms
	 * from a player
	 */
	
	private Player player;
	private boolean stayOnBlock;
	private boolean clickItem;
	
	private List<WarpHologramPosition> locations;
	
	public ManageHologramView(Player player, boolean stayOnBlock, boolean clickItem){
		this.player = player;
		this.stayOnBlock = stayOnBlock;
		this.clickItem = clickItem;
		
		this.locations = new ArrayList<WarpHologramPosition>();
	}
	
	/**
	 * Set if the hologram stays on the last warp spot when
	 * the player looks away
	 * @param mode (true or false)
	 */
	public void setStayOnBlock(boolean mode){
		this.stayOnBlock = mode;
	}
	
	/**
	 * Set if the player can right click the item if a hologram is visible
	 * @param mode (true or false)
	 */
	public void setClickItem(boolean mode){
		this.clickItem = mode;
	}
	
	/**
	 * Returns if the hologram stays on the last warp spot when the player looks away
	 */
	public boolean isStayOnBlock(){
		return stayOnBlock;
	}
	
	/**
	 * Returns if the player can right click the item if a hologram is visible
	 */
	public boolean isClickItem(){
		return clickItem;
	}
	
	/**
	 * Returns the player
	 */
	public Player getPlayer(){
		return player;
	}
	
	/**
	 * Get the warps and their locations for the player
	 */
	public List<WarpHologramPosition> getLocations(){
		return locations;
	}
	
	/**
	 * Get the warp with the given name and its location for the player, or null
	 */
	public WarpHologramPosition getLocation(String name){
		for(WarpHologramPosition w : locations){
			if(w.getWarp().getName().equalsIgnoreCase(name)){
				return w;
			}
		}
		return null;
	}
	
	public void addLocation(String name, Location location, Hologram hologram){
		locations.add(new WarpHologramPosition(Warp.getByName(name), location, hologram));
	}
	
	public void removeAll(){
		for(WarpHologramPosition w : locations){
			w.getHologram().remove(player);
		}
	}
	
	
	

}
