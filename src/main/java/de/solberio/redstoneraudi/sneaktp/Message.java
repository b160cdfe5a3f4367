/*
 * Names three system messages and maps each to the key its text is stored under.
 */
package de.solberio.redstoneraudi.sneaktp;

public enum Message {
	
	NOPER("system.noPermission"),
	NOPLAYER("system.mustPlayer"),
	NOONLINE("system.noOnline");
	
	private String key;
	
	private Message(String key) {
		this.key = key;
	}
	
	public String getKey() {
		return key;
	}
}
