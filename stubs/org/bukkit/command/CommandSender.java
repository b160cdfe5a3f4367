// Stand-in for the Minecraft 1.8 server (Bukkit API): who runs a command and receives messages.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    void sendMessage(String message);

    boolean hasPermission(String name);
}
