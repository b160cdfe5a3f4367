/*
 * Tests the warp item: an eye of ender named Warp-Item and flagged with the NBT boolean
 * sneaktpItem. /warpitem gives it either to the sender or to a named online player. A shaped
 * recipe added to the server crafts the same flagged item. The flag is read back through
 * NBTHelper, which gives null for a plain eye that lacks it.
 */
package de.solberio.redstoneraudi.sneaktp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solberio.redstoneraudi.sneaktp.util.NBTHelper;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;

class WarpItemTest extends ServerTestBase {

    @Test
    void warpitemGivesTheFlaggedItemToOneselfOrANamedPlayer() {
        // Alex has no rights, the console must name a player, and an offline name is refused;
        // after op, Steve gives himself the item and the console gives one to Alex.
        run("join Steve", "join Alex", "cmd Alex warpitem", "warpitem", "warpitem Nobody", "op Steve", "cmd Steve warpitem", "warpitem Alex");
        assertEquals(P + "You do not have permission for this command!", said("Alex").get(0));
        assertTrue(said("CONSOLE").contains(P + "You must be a player!"));
        assertTrue(said("CONSOLE").contains(P + "This player is not online"));
        assertEquals(P + "You have given the  yourself WarpItem.", last("Steve"));
        assertEquals(P + "You've get the Warp-Item. [by CONSOLE]", last("Alex"));
        assertEquals(P + "You've given the Warp-Item to Alex.", last("CONSOLE"));
        // Both players must hold an item with the same type, name and flag, whichever way it was
        // given.
        for (String name : new String[] {"Steve", "Alex"}) {
            ItemStack item = player(name).getItemInHand();
            assertEquals(Material.EYE_OF_ENDER, item.getType());
            assertEquals("§5Warp-Item", item.getItemMeta().getDisplayName());
            assertEquals(Boolean.TRUE, new NBTHelper(item).getBoolean("sneaktpItem"));
        }
        // The flag, not the type, marks the item: an unflagged eye gives null, not false.
        assertNull(new NBTHelper(new ItemStack(Material.EYE_OF_ENDER)).getBoolean("sneaktpItem"));
    }

    @Test
    void recipeCraftsTheFlaggedItem() {
        // The recipe checked is the first one added to the test server.
        ShapedRecipe recipe = server.recipes.get(0);
        // Ender pearls sit in the corners, a diamond on top, quartz on both sides of the compass,
        // and a redstone block below it.
        assertArrayEquals(new String[] {"EDE", "QCQ", "ERE"}, recipe.getShape());
        assertEquals(Material.ENDER_PEARL, recipe.getIngredientMap().get('E'));
        assertEquals(Material.DIAMOND, recipe.getIngredientMap().get('D'));
        assertEquals(Material.QUARTZ, recipe.getIngredientMap().get('Q'));
        assertEquals(Material.COMPASS, recipe.getIngredientMap().get('C'));
        assertEquals(Material.REDSTONE_BLOCK, recipe.getIngredientMap().get('R'));
        assertEquals(Boolean.TRUE, new NBTHelper(recipe.getResult()).getBoolean("sneaktpItem"));
    }
}
