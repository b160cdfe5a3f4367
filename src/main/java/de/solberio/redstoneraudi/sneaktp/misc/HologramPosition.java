package de.solberio.redstoneraudi.sneaktp.misc;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class HologramPosition {
	
	/**
	 * Get the Hologramposition between the player and the warp.
	 * @param p (The player)
	 * @param warpLocation (The location of the warp)
	 * @param maxViewDistance (The maximum view distance for the player)
	 */
	public static Location getHologramPosition(Player p, Location warpLocation, int maxViewDistance){
		Location holoPos = null;
		
		Location playerLoc = p.getLocation();
		
		int distance = (int) playerLoc.distance(warpLocation);
		
		int x = playerLoc.getBlockX() - warpLocation.getBlockX();
		int y = playerLoc.getBlockY() - warpLocation.getBlockY();
		int z = playerLoc.getBlockZ() - warpLocation.getBlockZ();
		
		Vector vec = new Vector(x, y, z);
		
		double length = vec.length();
		
		vec.setX(vec.getX()/length);
		vec.setY(vec.getY()/length);
		vec.setZ(vec.getZ()/length);
		
		for(int i=0;i<distance;i++){
			if(warpLocation.distance(playerLoc) <= maxViewDistance){
				holoPos = warpLocation;
				break;
			}
			warpLocation.add(vec);
		}
		
		return holoPos;
	}

}
