// Stand-in for the Minecraft 1.8 server (Bukkit API): the server's commands by name, alias and "prefix:name".
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {

    private final Map<String, Command> known = new HashMap<>();

    public boolean register(String fallbackPrefix, Command command) {
        known.put(command.getName().toLowerCase(), command);
        known.put(fallbackPrefix.toLowerCase() + ":" + command.getName().toLowerCase(), command);
        for (String alias : command.getAliases()) {
            known.putIfAbsent(alias.toLowerCase(), command);
        }
        return true;
    }

    /** Runs a command line without its '/'; false when no command has that name. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        Command command = known.get(parts[0].toLowerCase());
        if (command == null) {
            return false;
        }
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }
}
