/*
 * Checks how a player's language is chosen: from the client locale on join, by the language
 * command, and kept over a restart once autoupdate is off. It also checks the list, the usage
 * text, an unknown language and the console refusal.
 */
package de.solberio.redstoneraudi.sneaktp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solberio.redstoneraudi.sneaktp.language.Language;

import org.junit.jupiter.api.Test;

class LanguageTest extends ServerTestBase {

    @Test
    void joinPicksTheLanguageFromTheClientLocale() {
        run("join Steve en_US", "join Hans de_DE", "join Pierre fr_FR");
        // The language messages arrive only after server ticks, so 25 are run before the checks.
        ticks(25);
        // The en_US locale resolves to en_EN.
        assertEquals("en_EN", Language.getPlayerByName("Steve").getLanguage());
        assertEquals(P + "Youre language is now: English", last("Steve"));
        assertEquals(P + "Deine Sprache ist jetzt: Deutsch", last("Hans"));
        // With no fr_FR file, the default en_EN is kept and the player gets a hint to set a
        // language.
        assertEquals("en_EN", Language.getPlayerByName("Pierre").getLanguage());
        assertEquals(P + "Language fr_FR not found! Please set your Language with the Command: /sneaktp language", last("Pierre"));
    }

    @Test
    void aChosenLanguageWithoutAutoupdateIsKeptOnTheNextJoin() throws Exception {
        // The first command sets German; the second switches autoupdate off.
        run("join Steve en_US", "cmd Steve sneaktp language de_DE", "cmd Steve sneaktp language autoupdate");
        assertEquals(P + "Deine Sprache ist jetzt: Deutsch", said("Steve").get(0));
        assertEquals(P + "AutoUpdate ist jetzt off!", last("Steve"));
        restart();
        // Rejoins with the en_US locale, but German is kept because autoupdate is off.
        run("join Steve en_US");
        ticks(25);
        assertEquals(P + "Deine Sprache ist jetzt: Deutsch", last("Steve"));
    }

    @Test
    void listUsageAndUnknownLanguage() {
        // The last line is run from the console, which gets the "must be a player" reply.
        run("join Steve", "cmd Steve sneaktp language list", "cmd Steve sneaktp", "cmd Steve sneaktp language xx_XX", "sneaktp language list");
        assertTrue(said("Steve").contains("    de_DE"));
        assertTrue(said("Steve").contains("    en_EN"));
        assertTrue(said("Steve").contains(P + "/sneaktp language autoupdate"));
        assertEquals(P + "This Language isn't existing! Please click here to get the List of the languages! [click: /sneaktp language list]", last("Steve"));
        assertEquals(P + "You must be a player!", last("CONSOLE"));
    }
}
