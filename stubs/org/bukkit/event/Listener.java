// Stand-in for the Minecraft 1.8 server (Bukkit API): a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
