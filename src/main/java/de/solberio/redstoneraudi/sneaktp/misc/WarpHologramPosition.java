/*
 * Holds a warp together with the location where its hologram is shown and the hologram itself; the
 * hologram and its location can be replaced later, while the warp is fixed at construction.
 */
package de.solberio.redstoneraudi.sneaktp.misc;

import de.solberio.redstoneraudi.sneaktp.util.Hologram;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import org.bukkit.Location;

public class WarpHologramPosition {
	
	private Warp warp;
	private Location holoLocation;
	private Hologram hologram;
	
	public WarpHologramPosition(Warp warp, Location holoLocation, Hologram hologram){
		this.warp = warp;
		this.holoLocation = holoLocation;
		this.hologram = hologram;
	}
	
	public Warp getWarp(){
		return warp;
	}
	
	public Location getHoloLocation(){
		return holoLocation;
	}
	
	public Hologram getHologram(){
		return hologram;
	}
	
	public void setHoloLocation(Location loc){
		this.holoLocation = loc;
	}
	
	public void setHologram(Hologram holo){
		this.hologram = holo;
	}

}
