package de.solberio.redstoneraudi.anvilapi.core;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds the callback, GUI and per-version handler contracts the anvil API is built on.
 */
public class Interface {

      public interface AnvilClickEventHandler {
            void onAnvilClick(AnvilClickEvent paramAnvilClickEvent);
      }

      public interface AnvilGUIInterface {
            Player getPlayer();

            void setSlot(AnvilApi.AnvilSlot paramAnvilSlot, ItemStack paramItemStack);

            void open();

            void destroy();
      }

      /**
       * Implemented once per server version package; AnvilApiCore chooses the implementation by
       * class name through reflection.
       */
      public interface AnvilHandlerInterface {
            Interface.AnvilGUIInterface createNewGUI(SneakTP paramSneakTP, Player paramPlayer, Interface.AnvilClickEventHandler paramAnvilClickEventHandler);
      }
}
