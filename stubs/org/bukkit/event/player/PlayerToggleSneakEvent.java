// Stand-in for the Minecraft 1.8 server (Bukkit API): a player starts or stops sneaking; the player's own
// sneaking state changes after the event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {

    public PlayerToggleSneakEvent(Player player) {
        super(player);
    }
}
