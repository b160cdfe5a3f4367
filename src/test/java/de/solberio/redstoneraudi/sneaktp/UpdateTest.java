/*
 * Checks the update check the plug-in runs when it starts, using version strings and a jar made
 * available through the test base's publish helper. With no newer version, or with 0.9.1
 * published, it only logs that no update was found and the server keeps running. A higher version
 * has its jar downloaded into plugins/update and the server stops. With shutdownAfterUpdate set to
 * false in config.yml, the jar is still fetched, the console is told it applies at the next
 * restart, and the server stays up.
 */
package de.solberio.redstoneraudi.sneaktp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.Test;

class UpdateTest extends ServerTestBase {

    @Test
    void sameOrOlderVersionFindsNoUpdate() throws Exception {
        // The start done by the test base has already logged the result once, before any version
        // is published.
        assertTrue(said("CONSOLE").contains(P + "No update found!"));
        publish("www.spigotmc.org/api/general.php", "0.9.1");
        // The check runs again on restart, so the published 0.9.1 is compared this time.
        restart();
        assertTrue(said("CONSOLE").contains(P + "No update found!"));
        assertTrue(server.isRunning());
    }

    @Test
    void newerVersionIsDownloadedAndShutsTheServerDown() throws Exception {
        publish("www.spigotmc.org/api/general.php", "1.1");
        publish("github.com/example-dev/SneakTP/releases/download/1.1/SneakTP.jar", "new jar");
        restart();
        assertTrue(said("CONSOLE").contains(P + "Found a update!"));
        // The downloaded bytes must equal exactly what was published for the 1.1 release path.
        assertArrayEquals("new jar".getBytes(), Files.readAllBytes(dir.resolve("plugins/update/SneakTP.jar")));
        assertFalse(server.isRunning());
    }

    @Test
    void withoutShutdownAfterUpdateTheServerStaysUp() throws Exception {
        // The plug-in is disabled first, so the setting appended to config.yml is in place when
        // start() loads the configuration again.
        server.disablePlugin();
        Files.write(dataFile("config.yml").toPath(), "update:\n  shutdownAfterUpdate: false\n".getBytes(), StandardOpenOption.APPEND);
        publish("www.spigotmc.org/api/general.php", "1.1");
        publish("github.com/example-dev/SneakTP/releases/download/1.1/SneakTP.jar", "new jar");
        start();
        assertTrue(said("CONSOLE").contains(P + "The next time you restart the server the SneakTP plugin will be updatet"));
        assertTrue(server.isRunning());
    }
}
