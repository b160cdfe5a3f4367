// Stand-in for the Minecraft 1.8 server (Bukkit API): the console, named "CONSOLE"; it may do everything.
// Every message it receives is kept in received and printed.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {

    public final List<String> received = new ArrayList<>();

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[CONSOLE] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
