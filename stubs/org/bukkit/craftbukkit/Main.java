// Stand-in for the Minecraft 1.8 server: the start. It runs the server in the working directory with the
// plug-in named by plugin.yml, then, on the server thread at 20 ticks a second, one line of standard input
// each tick (see CraftServer.runLine), until "stop" or the end of input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class Main {

    public static void main(String[] args) throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        console.setDaemon(true);

        CraftServer server = new CraftServer(new File("."));
        server.loadPlugin();
        server.enablePlugin();
        console.start();
        while (server.isRunning()) {
            Thread.sleep(50);
            server.tick();
            String line = lines.poll();
            if (line != null) {
                server.runLine(line);
            }
        }
        server.disablePlugin();
        System.exit(0);
    }
}
