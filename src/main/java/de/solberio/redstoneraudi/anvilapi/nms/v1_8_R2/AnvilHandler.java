/*
 * Handler for the v1_8_R2 package, chosen by reflection from the server package name; each call
 * builds a new AnvilGUI for the player.
 */
package de.solberio.redstoneraudi.anvilapi.nms.v1_8_R2;

import de.solberio.redstoneraudi.anvilapi.core.Interface;
import de.solberio.redstoneraudi.sneaktp.SneakTP;

import org.bukkit.entity.Player;

public class AnvilHandler implements Interface.AnvilHandlerInterface {
    @Override
    public Interface.AnvilGUIInterface createNewGUI(SneakTP plugin, Player player, Interface.AnvilClickEventHandler handler) {
        return new AnvilGUI(plugin, player, handler);
    }
}
