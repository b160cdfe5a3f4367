/*
 * Tests the warp inventory opened by /warpinv or /wi. Warps the player may see appear as named
 * paper in a chest, with public names in §3 and private ones in §c, and the rest of the slots
 * filled with black glass panes. Clicking a warp opens a brewing-stand menu whose slots teleport,
 * rename, delete and show details. Renaming goes through an anvil window whose output slot applies
 * the typed name. Delete and rename need the warp.remove permission, and for a private warp also
 * ownership. Checks read the player's open view, so they depend on the clicks before them.
 */
package de.solberio.redstoneraudi.sneaktp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarpInvTest extends ServerTestBase {

    @BeforeEach
    void steveIsOp() {
        run("join Steve", "op Steve");
    }

    /**
     * The window the plug-in opened on top of the view, not the player's own inventory.
     */
    private Inventory top(String name) {
        return player(name).getOpenInventory().getTopInventory();
    }

    /**
     * Keeps colour codes, so the §3 and §c prefixes can be compared.
     */
    private static String nameOf(ItemStack item) {
        return item.getItemMeta().getDisplayName();
    }

    @Test
    void listsVisibleWarpsAsPaperOnGlassWithRowsFromTheWarpCount() {
        for (int i = 0; i < 10; i++) {
            run("cmd Steve warp add W" + i);
        }
        // W0 is made private, so Steve sees it first with a §c name, while Alex, who has only the
        // warpinv permission, sees W1 to W9 one slot further left.
        run("cmd Steve pwarp create W0", "join Alex", "perm Alex sneaktp.command.warpinv", "cmd Steve warpinv", "cmd Alex wi");
        Inventory steves = top("Steve");
        Inventory alexs = top("Alex");
        // Both inventories have 18 slots although Alex sees only nine warps, since the rows follow
        // all 10 warps: 10 needs two rows of 9.
        assertEquals(18, steves.getSize());
        assertEquals(18, alexs.getSize());
        assertEquals("§cW0", nameOf(steves.getItem(0)));
        for (int i = 1; i < 10; i++) {
            assertEquals(Material.PAPER, steves.getItem(i).getType());
            assertEquals("§3W" + i, nameOf(steves.getItem(i)));
            assertEquals("§3W" + i, nameOf(alexs.getItem(i - 1)));
        }
        // Alex's nine warps fill slots 0 to 8, so the whole second row is filler.
        for (int slot = 9; slot < 18; slot++) {
            ItemStack pane = alexs.getItem(slot);
            assertEquals(Material.STAINED_GLASS_PANE, pane.getType());
            // Durability 15 is the black colour of the stained glass pane, and its name is a
            // single space.
            assertEquals(15, pane.getDurability());
            assertEquals(" ", nameOf(pane));
        }
        // Clicking a filler pane leaves it where it is.
        run("click Alex 17");
        assertEquals(Material.STAINED_GLASS_PANE, alexs.getItem(17).getType());
    }

    @Test
    void moreWarpsThanAChestHoldsFillSixRows() {
        for (int i = 0; i < 55; i++) {
            run("cmd Steve warp add W" + i);
        }
        run("cmd Steve warpinv");
        // 55 warps would need 7 rows, but the size stops at 54, the most a chest takes; slot 53
        // holds W53, so W54 is not shown.
        assertEquals(54, top("Steve").getSize());
        assertEquals("§3W53", nameOf(top("Steve").getItem(53)));
    }

    @Test
    void deleteAndRenameNeedTheRightsOfWarpRemove() {
        // Alex, without warp.remove, opens Home's menu and clicks delete in slot 2 and rename in
        // slot 1; each gives one refusal, and no anvil packet is sent.
        run("cmd Steve warp add Home", "join Alex", "perm Alex sneaktp.command.warpinv", "cmd Alex wi", "click Alex 0", "click Alex 2", "click Alex 1");
        assertEquals(P + "You do not have permission for this command!", last("Alex"));
        assertEquals(2, said("Alex").stream().filter(s -> s.equals(P + "You do not have permission for this command!")).count());
        assertTrue(packets("Alex").isEmpty(), packets("Alex").toString());
        // With warp.remove, but only as a member of Steve's private Home, Alex's delete is refused
        // for not being the owner, and the warp keeps its name.
        run("perm Alex sneaktp.command.warp.remove", "cmd Steve pwarp create Home", "cmd Steve pwarp addmember Home Alex", "cmd Alex wi", "click Alex 0", "click Alex 2");
        assertEquals(P + "You aren't the owner!", last("Alex"));
        assertEquals("Home", plugin.getWarps().get(0).getName());
    }

    @Test
    void warpMenuShowsInfoTeleportsAndDeletes() {
        // Steve moves away from the warp at 10 64 0 so the teleport from slot 0 shows in his
        // position.
        run("move Steve 10 64 0", "cmd Steve warp add Home", "move Steve 0.5 64 0.5", "cmd Steve warpinv", "click Steve 0");
        Inventory menu = top("Steve");
        // The menu is a brewing stand titled with the warp's name: compass to teleport, name tag
        // to rename, barrier to delete, and a sign whose lore lists the details.
        assertEquals(InventoryType.BREWING, menu.getType());
        assertEquals("§8[§4Warp§8]: Home", menu.getName());
        assertEquals(Material.COMPASS, menu.getItem(0).getType());
        assertEquals(Material.NAME_TAG, menu.getItem(1).getType());
        assertEquals(Material.BARRIER, menu.getItem(2).getType());
        assertEquals(Material.SIGN, menu.getItem(3).getType());
        List<String> lore = menu.getItem(3).getItemMeta().getLore();
        assertTrue(lore.contains("§3Name: §7Home"), lore.toString());
        assertTrue(lore.contains("§3World: §7world"), lore.toString());
        assertTrue(lore.contains("§3X: §710.0") && lore.contains("§3Y: §764.0") && lore.contains("§3Z: §70.0"), lore.toString());
        // A public warp is listed as Private: Nein! in red.
        assertTrue(lore.contains("§3Private: §cNein!"), lore.toString());

        run("click Steve 0");
        Location at = player("Steve").getLocation();
        assertEquals(10.0, at.getX());
        assertEquals(0.0, at.getZ());

        // Deleting removes the warp and closes the menu.
        run("click Steve 2");
        assertNull(Warp.getByName("Home"));
        assertNull(player("Steve").getOpenInventory());
    }

    private void openAnvilFor(String warp) {
        // Opens the warp's menu from the list and clicks the name tag; the anvil is window 1
        // because the player's window counter starts from 0 and returns 0 % 100 + 1, which is 1.
        run("cmd Steve warpinv", "click Steve 0", "click Steve 1");
        assertTrue(packets("Steve").contains("open window 1 minecraft:anvil \"Repairing\""), packets("Steve").toString());
        ItemStack left = top("Steve").getItem(0);
        assertEquals(Material.NAME_TAG, left.getType());
        assertEquals(warp, nameOf(left));
    }

    @Test
    void anvilRenamesTheWarpOnTheOutputSlotOnly() {
        run("cmd Steve warp add Old");
        openAnvilFor("Old");
        // Clicking the left slot does nothing: the anvil stays open with the tag in place.
        run("click Steve 0");
        assertEquals(InventoryType.ANVIL, top("Steve").getType());
        assertEquals(Material.NAME_TAG, top("Steve").getItem(0).getType());

        // Typing fills output slot 2 with the tag renamed to New; clicking that slot renames the
        // warp and closes the window.
        run("type Steve New", "click Steve 2");
        assertTrue(last("Steve").endsWith("The Warp: Old was sucessfully changed to New!"), last("Steve"));
        assertEquals("New", plugin.getWarps().get(0).getName());
        assertNull(player("Steve").getOpenInventory());
    }

    @Test
    void anvilRefusesANameAnotherWarpHas() {
        run("cmd Steve warp add Old", "cmd Steve warp add Taken");
        openAnvilFor("Old");
        // A name another warp already has is refused, as with /warp add, and the first warp keeps
        // Old.
        run("type Steve Taken", "click Steve 2");
        assertTrue(last("Steve").endsWith("There is already a Warp-Point with this name!"), last("Steve"));
        assertEquals("Old", plugin.getWarps().get(0).getName());
        assertFalse(said("Steve").stream().anyMatch(s -> s.contains("changed to")));
    }
}
