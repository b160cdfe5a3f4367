/*
 * Keeps one player's chosen language, with auto-detection on for every new entry, and finds a
 * player's entry in the plugin's shared language list.
 */
package de.solberio.redstoneraudi.sneaktp.language;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

public class Language {
	
	private String player;
	private String language;
	private boolean autodetect;
	
	public Language(String player, String language){
		this.player = player;
		this.language = language;
		this.autodetect = true;
	}
	
	public String getPlayer(){
		return player;
	}
	
	public String getLanguage(){
		return language;
	}
	
	public void setLanguage(String language){
		this.language = language;
	}
	
	public void setAutoDetect(boolean autodetect){
		this.autodetect = autodetect;
	}
	
	public boolean isAutoDetect(){
		return autodetect;
	}
	
	/**
	 * Scans the list in order, skips entries without a player name and returns the first whose
	 * name matches ignoring case, or null if none does.
	 */
	public static Language getPlayerByName(String name){
		for(Language l : SneakTP.getInstance().getLanguages()){
			if(l.getPlayer() == null) continue;
			if(l.getPlayer().equalsIgnoreCase(name)) return l;
		}
		return null;
	}

}
