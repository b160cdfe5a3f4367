/*
 * Tests the warp block. A player holds the flagged warp item on an emerald block and right-clicks,
 * and is sent spawn packets for invisible armor-stand holograms named after nearby warps that this
 * player may see. Looking at one shows its name in the action bar, and sneaking teleports there.
 * Stepping off the block or teleporting sends a destroy packet with the hologram's id. Packets and
 * chat are read back through the test base. Standard output is captured to see whether a plain use
 * of the item was printed.
 */
package de.solberio.redstoneraudi.sneaktp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarpBlockTest extends ServerTestBase {

    /**
     * Matches the spawn line for the Near hologram at 2.0 64.5 0.0, with colours stripped from its
     * name; the dots are escaped, and group 1 captures the entity id that later destroy packets
     * must name.
     */
    private static final Pattern NEAR = Pattern.compile("spawn invisible armor stand #(\\d+) at 2\\.0 64\\.5 0\\.0 named \"Near\"");

    /** Alex (op) makes Near 10 blocks away, Far 500 blocks away and his private Secret 10 blocks away; Steve is no op. */
    @BeforeEach
    void warps() {
        run("join Steve", "join Alex", "op Alex",
                "move Alex 10 64 0", "cmd Alex warp add Near",
                "move Alex 500 64 0", "cmd Alex warp add Far",
                "move Alex 0 64 10", "cmd Alex warp add Secret", "cmd Alex pwarp create Secret",
                "warpitem Steve");
    }

    /**
     * Keeps only this player's spawn packets, so action-bar or destroy packets do not count toward
     * the number of holograms shown.
     */
    private List<String> spawns(String name) {
        return packets(name).stream().filter(p -> p.startsWith("spawn")).collect(Collectors.toList());
    }

    /** Puts Steve on the warp block, right-clicks the item and returns the id of the one hologram shown. */
    private String showHolograms() {
        // The emerald block at y 63 lies directly under Steve, who stands at y 64 inside that
        // block column.
        run("block 0 63 0 EMERALD_BLOCK", "move Steve 0.5 64 0.5", "rightclick Steve");
        List<String> spawns = spawns("Steve");
        // Exactly one spawn shows that both the far warp and Alex's private one were left out.
        assertEquals(1, spawns.size(), spawns.toString());
        Matcher near = NEAR.matcher(spawns.get(0));
        assertTrue(near.matches(), spawns.get(0));
        return near.group(1);
    }

    /**
     * Swaps System.out for a buffer while the lines run and restores it in finally, so a failing
     * step cannot leave output redirected; the player connections print every packet there too.
     */
    private String stdout(String... lines) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            run(lines);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    void itemOnTheBlockShowsNearVisibleWarpsOnceToThatPlayerUntilHeStepsOff() {
        String id = showHolograms();
        // A second right-click on the same block must not spawn the hologram again, and Alex
        // receives no spawn at all.
        run("rightclick Steve");
        assertEquals(1, spawns("Steve").size());
        assertTrue(spawns("Alex").isEmpty(), packets("Alex").toString());

        // Moving five blocks off the block destroys the hologram whose id was captured earlier.
        run("move Steve 5.5 64 0.5");
        assertTrue(packets("Steve").contains("destroy entities [" + id + "]"), packets("Steve").toString());
    }

    @Test
    void lookingAtAHologramThenSneakingTeleportsToItsWarp() {
        String id = showHolograms();
        // Yaw -108.4 is atan2(-1.5, -0.5) in degrees, the direction from 0.5, 0.5 to the hologram
        // at x 2.0, z 0.0, so Steve faces it and gets the action bar.
        run("move Steve 0.5 64 0.5 -108.4 21.4");
        assertTrue(packets("Steve").contains("action bar: To the Warp: Near"), packets("Steve").toString());

        // Sneaking while aimed teleports Steve to the warp's stored position, 10 64 0, and removes
        // the hologram.
        run("sneak Steve");
        Location at = player("Steve").getLocation();
        assertEquals(10.0, at.getX());
        assertEquals(64.0, at.getY());
        assertEquals(0.0, at.getZ());
        assertTrue(packets("Steve").contains("destroy entities [" + id + "]"), packets("Steve").toString());
    }

    @Test
    void flaggedItemIsRefusedOffTheBlockButAPlainEyeIsNot() {
        // Steve is not standing on a warp block here, so his flagged item is refused.
        String out = stdout("rightclick Steve");
        assertTrue(last("Steve").endsWith("Please use this Item only on a Warp-Block!"), last("Steve"));
        assertEquals(Material.EYE_OF_ENDER, player("Steve").getItemInHand().getType());
        // The refused use prints no uses line, and the item stays in his hand.
        assertFalse(out.contains("uses"), out);

        // Bob's eye of ender has no flag, so the plug-in says nothing and the use is printed as
        // usual.
        run("join Bob", "give Bob EYE_OF_ENDER");
        out = stdout("rightclick Bob");
        assertTrue(said("Bob").isEmpty(), said("Bob").toString());
        assertTrue(out.contains("[Bob] uses EYE_OF_ENDER"), out);
    }
}
