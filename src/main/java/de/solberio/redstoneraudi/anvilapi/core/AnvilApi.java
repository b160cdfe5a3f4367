/*
 * Offers a static entry point for opening anvil GUIs. A core object registers itself by
 * constructing an instance, and createNewGUI then hands each request to that core's handler.
 */
package de.solberio.redstoneraudi.anvilapi.core;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

import org.bukkit.entity.Player;

public class AnvilApi {

    public enum AnvilSlot {

        INPUT_LEFT(0),
        INPUT_RIGHT(1),
        OUTPUT(2);

        private int slot;

        private AnvilSlot(int slot) {
            this.slot = slot;
        }

        public int getSlot() {
            return slot;
        }

        /**
         * Scans the three constants in order; bySlot(2) returns OUTPUT, and any index outside 0 to
         * 2 returns null.
         */
        public static AnvilSlot bySlot(int slot) {
            for(AnvilSlot anvilSlot : values()) {
                if(anvilSlot.getSlot() == slot) {
                    return anvilSlot;
                }
            }
            return null;
        }
    }

    private static AnvilApiCore core;

    /**
     * Writes the static field, so later createNewGUI calls use the core constructed most recently.
     */
    protected AnvilApi(AnvilApiCore core) {
        AnvilApi.core = core;
    }

    public static Interface.AnvilGUIInterface createNewGUI(Player player, Interface.AnvilClickEventHandler handler) {
        return core.getAnvilHandler().createNewGUI(SneakTP.getInstance(), player, handler);
    }

    protected void clearCore() {
        core = null;
    }
}
