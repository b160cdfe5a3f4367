// Stand-in for the Minecraft 1.8 server (Bukkit API): unregisters a listener from every event.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {

    public static void unregisterAll(Listener listener) {
        Bukkit.getPluginManager().unregisterEvents(listener);
    }
}
