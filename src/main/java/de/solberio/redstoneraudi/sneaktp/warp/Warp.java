/*
 * Stores a warp's position as a world name and coordinates and rebuilds the Location on demand.
 * The static helpers search the plugin instance's warp list. getByName compares case-insensitively
 * and returns the first hit, so ifContains("home") is true when a warp named Home exists.
 */
package de.solberio.redstoneraudi.sneaktp.warp;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Warp {
	
	// Plain fields only, since Gson writes this class to warps.json.
	private String name;
	private String world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;
	private boolean isPrivate;
	/**
	 * A UUID string; null until setOwner is called.
	 */
	private String owner;
	private MemberList memberList;
	
	public Warp(String name, Location location) {
		this.name = name;
		this.world = location.getWorld().getName();
		this.x = location.getX();
		this.y = location.getY();
		this.z = location.getZ();
		this.yaw = location.getYaw();
		this.pitch = location.getPitch();
		this.memberList = new MemberList();
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	// A new Location on every call, so callers may move the one they get.
	public Location getLocation() {
		// If no world of that name is loaded, Bukkit.getWorld gives null, and the Location has no
		// world.
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}
	
	public String getWorld() {
		return world;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public double getZ() {
		return z;
	}
	
	public float getYaw() {
		return yaw;
	}
	
	public float getPitch() {
		return pitch;
	}
	
	public boolean isPrivate() {
		return isPrivate;
	}
	
	public void setPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
	}
	
	public String getOwner() {
		return owner;
	}
	
	public void setOwner(String owner) {
		this.owner = owner;
	}
	
	public MemberList getMemberList() {
		return memberList;
	}
	
	public static Warp getByName(String name) {
		for(Warp warp : SneakTP.getInstance().getWarps()) {
			// Null is returned below when no name matches.
			if(warp.getName().equalsIgnoreCase(name)) return warp;
		}
		return null;
	}
	
	public static boolean ifContains(String name) {
		return getByName(name) != null;
	}
	
	public static Location getTeleportLocation(Warp warp) {
		return warp.getLocation();
	}
	
	public static boolean inRadius(Warp warp, Location location, int radius) {
		// The world check comes first: distance() throws for locations in different worlds.
		if(!location.getWorld().getName().equals(warp.getWorld())) return false;
		// The bound is inclusive: with radius 200, a distance of exactly 200.0 counts as inside.
		return warp.getLocation().distance(location) <= radius;
	}
}
