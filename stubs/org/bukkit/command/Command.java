// Stand-in for the Minecraft 1.8 server (Bukkit API): a command with its name and aliases.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {

    private final String name;
    private String description = "";
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = aliases;
        return this;
    }

    /**
     * Only stored: this stub has no getDescription, which Bukkit's Command has.
     */
    public Command setDescription(String description) {
        this.description = description;
        return this;
    }
}
