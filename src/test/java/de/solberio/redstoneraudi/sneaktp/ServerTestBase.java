package de.solberio.redstoneraudi.sneaktp;

import de.solberio.redstoneraudi.sneaktp.events.InteractListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the stand-in server in a fresh folder with the plug-in loaded and enabled as the start does;
 * lines go to the server as the start hands them on.
 */
abstract class ServerTestBase {

    @TempDir
    Path dir;
    CraftServer server;
    SneakTP plugin;
    /** The plug-in's message prefix, without colours. */
    String P;

    @BeforeEach
    void startServer() throws Exception {
        publish("www.spigotmc.org/api/general.php", "1.0");
        start();
    }

    void start() throws ReflectiveOperationException {
        InteractListener.lookWarp.clear();
        server = new CraftServer(dir.toFile());
        plugin = (SneakTP) server.loadPlugin();
        P = ChatColor.stripColor(plugin.getPrefix());
        server.enablePlugin();
    }

    void restart() throws ReflectiveOperationException {
        server.disablePlugin();
        start();
    }

    /** Writes a file of the stand-in update site. */
    void publish(String hostAndPath, String content) throws IOException {
        Path file = dir.resolve("update-site/" + hostAndPath);
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
    }

    File dataFile(String name) {
        return new File(dir.toFile(), "plugins/SneakTP/" + name);
    }

    void run(String... lines) {
        for (String line : lines) {
            server.runLine(line);
        }
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    CraftPlayer player(String name) {
        return server.getPlayer(name);
    }

    /** What the player (or CONSOLE) received, without colours. */
    List<String> said(String name) {
        List<String> received = name.equals("CONSOLE") ? server.getConsoleSender().received : player(name).received;
        return received.stream().map(ChatColor::stripColor).collect(Collectors.toList());
    }

    String last(String name) {
        List<String> said = said(name);
        return said.isEmpty() ? null : said.get(said.size() - 1);
    }

    static String uuid(String player) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes()).toString();
    }

    /** The packets the player received, as printed. */
    List<String> packets(String name) {
        return player(name).getHandle().playerConnection.sent.stream().map(Object::toString).collect(Collectors.toList());
    }
}
