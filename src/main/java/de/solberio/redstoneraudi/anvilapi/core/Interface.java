/*
 * Holds the anvil GUI contracts: a handler builds a GUI for a player with a click callback, and
 * the GUI lets callers fill slots, open it and destroy it.
 */
package de.solberio.redstoneraudi.anvilapi.core;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Interface {

      public interface AnvilClickEventHandler {
            void onAnvilClick(AnvilClickEvent event);
      }

      public interface AnvilGUIInterface {
            Player getPlayer();

            void setSlot(AnvilApi.AnvilSlot slot, ItemStack item);

            void open();

            void destroy();
      }

      public interface AnvilHandlerInterface {
            AnvilGUIInterface createNewGUI(SneakTP plugin, Player player, AnvilClickEventHandler handler);
      }
}
