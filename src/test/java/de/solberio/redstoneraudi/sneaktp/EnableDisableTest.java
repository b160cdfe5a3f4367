/*
 * Checks start and stop of the plugin on the test server set up by ServerTestBase. A first start
 * writes the default config, the two language files, languages.json and warps.json, and reports
 * that no warps were loaded. A second start on the same folder loads as well. A warp's privacy,
 * owner and members, and a language chosen by command, survive a disable and re-enable.
 */
package de.solberio.redstoneraudi.sneaktp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solberio.redstoneraudi.sneaktp.language.Language;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EnableDisableTest extends ServerTestBase {

    @Test
    void firstStartWritesItsFilesAndCountsNoWarps() {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
        assertEquals(200, config.getInt("teleport.distance"));
        assertEquals("EMERALD_BLOCK", config.getString("teleport.block"));
        assertEquals("EYE_OF_ENDER", config.getString("teleport.item.type"));
        assertEquals("&5Warp-Item", config.getString("teleport.item.name"));
        assertEquals("en_EN", config.getString("language.default"));
        assertEquals("Deutsch", YamlConfiguration.loadConfiguration(dataFile("language/de_DE.lang")).getString("language.name"));
        assertEquals("English", YamlConfiguration.loadConfiguration(dataFile("language/en_EN.lang")).getString("language.name"));
        assertTrue(dataFile("language/languages.json").isFile());
        assertTrue(dataFile("warps.json").isFile());
        assertTrue(said("CONSOLE").contains(P + "Plugin enabled. Version: 1.0 by NovaDev and BrickMaker"));
        // On a fresh folder the console's last line is the empty warp count.
        assertEquals(P + "No warps loaded.", last("CONSOLE"));
    }

    @Test
    void aStartAfterAFirstStartThatWasNeverStoppedLoads() throws Exception {
        // Starts again on the same folder while the first server was never disabled.
        start();
        assertEquals(P + "No warps loaded.", last("CONSOLE"));
    }

    @Test
    void warpsMembersAndLanguagesAreKeptOverARestart() throws Exception {
        // Steve is op so he may add the warp; pwarp create without an owner makes Steve the owner.
        // Alex picks his language by command, not by locale.
        run("join Steve de_DE", "join Alex", "op Steve", "cmd Steve warp add Home", "cmd Steve pwarp create Home",
                "cmd Steve pwarp addmember Home Alex", "cmd Alex sneaktp language de_DE");
        restart();
        // One warp gives the singular "1 Warp loaded."
        assertEquals(P + "1 Warp loaded.", last("CONSOLE"));
        Warp home = Warp.getByName("Home");
        assertTrue(home.isPrivate());
        assertEquals(uuid("Steve"), home.getOwner());
        assertTrue(home.getMemberList().contains(uuid("Alex")));
        // Alex joined without a locale, so de_DE here can only come from the saved command choice.
        assertEquals("de_DE", Language.getPlayerByName("Alex").getLanguage());
    }
}
