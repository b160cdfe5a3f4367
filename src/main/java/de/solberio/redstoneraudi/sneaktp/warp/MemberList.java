/*
 * Keeps a warp's member UUIDs as strings in a list. add doesn't check for duplicates, and remove
 * drops only the first match.
 */
package de.solberio.redstoneraudi.sneaktp.warp;

import java.util.ArrayList;
import java.util.List;

public class MemberList {
	
	private List<String> uuids = new ArrayList<>();
	
	public void add(String uuid) {
		uuids.add(uuid);
	}
	
	public void remove(String uuid) {
		uuids.remove(uuid);
	}
	
	public boolean contains(String uuid) {
		return uuids.contains(uuid);
	}
	
	public List<String> getUuids() {
		return uuids;
	}
}
