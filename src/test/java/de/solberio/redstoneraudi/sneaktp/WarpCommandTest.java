/*
 * Drives the /warp command both as a player and from the console. It covers usage help, permission
 * refusals and player-only refusals. It also covers adding, name lookup regardless of case,
 * teleport, info, list and removal. A private warp is hidden from, and refused to, players who are
 * neither its owner nor a member.
 */
package de.solberio.redstoneraudi.sneaktp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WarpCommandTest extends ServerTestBase {

    @Test
    void helpUsageAndRefusals() {
        // Steve is not op, so his last two replies are both permission refusals; the console's add
        // is refused as not a player, and no warp is created.
        run("join Steve", "cmd Steve warp", "cmd Steve warp tp", "cmd Steve warp help", "cmd Steve warp add Home", "warp add Home");
        assertTrue(said("Steve").contains("    /warp info <name>"));
        assertTrue(said("Steve").contains(P + "/warp tp <name>"));
        assertEquals(P + "You do not have permission for this command!", said("Steve").get(said("Steve").size() - 2));
        assertEquals(P + "You do not have permission for this command!", last("Steve"));
        assertEquals(P + "You must be a player!", last("CONSOLE"));
        assertTrue(plugin.getWarps().isEmpty());
    }

    @Test
    void addTpInfoListAndRemove() {
        // Yaw 90 is set so the teleport can be checked to restore the facing as well as the
        // position; adding home after Home is refused, so names clash regardless of case.
        run("join Steve", "op Steve", "move Steve 10 70 -5 90 10", "cmd Steve warp add Home", "cmd Steve warp add home");
        assertEquals(P + "There is already a Warp-Point with this name!", last("Steve"));
        // The reply echoes the name as typed, HOME, while list still shows the stored Home.
        run("move Steve 0 64 0", "cmd Steve warp tp HOME");
        assertEquals(P + "You was teleported to the Warp-Point HOME !", last("Steve"));
        assertEquals(10, player("Steve").getLocation().getX());
        assertEquals(90, player("Steve").getLocation().getYaw());
        // From the console, info prints the coordinates and list works, but tp is refused as
        // player-only.
        run("warp info Home", "warp tp Home", "warp list");
        assertTrue(said("CONSOLE").contains("    Z: -5.0"));
        assertTrue(said("CONSOLE").contains(P + "You must be a player!"));
        assertEquals(P + "Warps: Home", last("CONSOLE"));
        // The second remove and Steve's tp both report the missing name, and list then reports
        // that no warps exist.
        run("warp remove Home", "warp remove Home", "cmd Steve warp tp Home", "warp list");
        assertTrue(said("CONSOLE").contains(P + "Warp-Point Home removed!"));
        assertTrue(said("CONSOLE").contains(P + "There isn't a Warp-Point with this name: Home."));
        assertEquals(P + "There isn't a Warp-Point with this name: Home.", last("Steve"));
        assertEquals(P + "No Warps existing!", last("CONSOLE"));
    }

    @Test
    void othersPrivateWarpsAreHiddenAndRefused() {
        // Alex gets only the list, tp and remove permissions, not op, and Home is made private to
        // Steve.
        run("join Steve", "join Alex", "op Steve", "cmd Steve warp add Home", "cmd Steve warp add Square", "cmd Steve pwarp create Home",
                "perm Alex sneaktp.command.warp.list", "perm Alex sneaktp.command.warp.tp", "perm Alex sneaktp.command.warp.remove",
                "cmd Alex warp list", "cmd Steve warp list");
        assertEquals(P + "Warps: Square", last("Alex"));
        assertEquals(P + "Warps: Home, Square", last("Steve"));
        // Alex is refused both the teleport to Steve's private warp and its removal, and both
        // warps remain.
        run("cmd Alex warp tp Home", "cmd Alex warp remove Home");
        assertEquals(P + "You aren't the owner!", said("Alex").get(said("Alex").size() - 2));
        assertEquals(P + "You aren't the owner!", last("Alex"));
        assertEquals(2, plugin.getWarps().size());
        // Adding Alex as a member makes the private warp appear in his list.
        run("cmd Steve pwarp addmember Home Alex", "cmd Alex warp list");
        assertEquals(P + "Warps: Home, Square", last("Alex"));
    }
}
