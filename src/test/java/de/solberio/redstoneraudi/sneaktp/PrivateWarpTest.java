/*
 * Drives the pwarp commands through chat lines and checks both the replies and the warp's state.
 * It covers making a warp private with an owner and owner-only member changes. It also covers
 * duplicate and missing members, an offline player, usage texts, and removing privacy, which
 * clears owner and members.
 */
package de.solberio.redstoneraudi.sneaktp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import org.junit.jupiter.api.Test;

class PrivateWarpTest extends ServerTestBase {

    @Test
    void createAddAndRemoveMembersWithOwnerChecks() {
        run("join Steve", "join Alex", "join Bob", "op Steve", "cmd Steve warp add Home", "cmd Steve pwarp addmember Home Alex");
        // addmember is refused while the warp is still public.
        assertEquals(P + "This Warp isn't private!", last("Steve"));
        // Both lines run from the console: the first makes Alex the owner and the second is
        // refused, so the success reply is second to last.
        run("pwarp create Home Alex", "pwarp create Home Steve");
        assertEquals(P + "Warp was made private! [Owner: Alex]", said("CONSOLE").get(said("CONSOLE").size() - 2));
        assertEquals(P + "This Warp has already an Owner!", last("CONSOLE"));
        // The lowercase name still finds Home, since lookup ignores case.
        Warp home = Warp.getByName("home");
        assertEquals(uuid("Alex"), home.getOwner());

        // Bob has the permission but isn't the owner, so both his addmember and his remove are
        // refused and the warp stays private.
        run("perm Bob sneaktp.command.pwarp", "cmd Bob pwarp addmember Home Bob", "cmd Bob pwarp remove Home");
        assertEquals(P + "You aren't the owner!", last("Bob"));
        assertTrue(home.isPrivate());
        // The second, identical addmember hits the duplicate check.
        run("perm Alex sneaktp.command.pwarp", "cmd Alex pwarp addmember Home Bob", "cmd Alex pwarp addmember Home Bob");
        assertEquals(P + "This Player ist already a member!", last("Alex"));
        // The first removemember succeeds and the second finds no member, so the success reply
        // sits second to last.
        run("cmd Alex pwarp removemember Home Bob", "cmd Alex pwarp removemember Home Bob");
        assertEquals(P + "This player isn't a member!", last("Alex"));
        assertEquals(P + "The player was removed from the Warp!", said("Alex").get(said("Alex").size() - 2));
        // Nobody never joined, so the target counts as not online.
        run("cmd Alex pwarp addmember Home Nobody");
        assertEquals(P + "This player is not online", last("Alex"));
        // Bob, with no arguments, gets the usage list as indented lines; Alex's create without a
        // warp name gets the one-line usage.
        run("cmd Bob pwarp", "cmd Alex pwarp create");
        assertTrue(said("Bob").contains("    /pwarp create <warpname> [owner]"));
        assertEquals(P + "/pwarp create <warpname> [owner]", last("Alex"));
    }

    @Test
    void removeMakesTheWarpPublicWithoutMembers() {
        run("join Steve", "join Alex", "op Steve", "cmd Steve warp add Home", "cmd Steve pwarp create Home",
                "cmd Steve pwarp addmember Home Alex", "cmd Steve pwarp remove Home");
        // remove makes the warp public and also clears the owner and the member list.
        Warp home = Warp.getByName("Home");
        assertFalse(home.isPrivate());
        assertNull(home.getOwner());
        assertTrue(home.getMemberList().getUuids().isEmpty());
        assertEquals(P + "Warp wurde öffentlich gemacht!", last("Steve"));
    }
}
