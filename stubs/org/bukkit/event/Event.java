// Stand-in for the Minecraft 1.8 server (Bukkit API): an event handed to the @EventHandler methods of its type;
// the events the plug-in cancels keep their cancelled state here.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
