// Stand-in for the Minecraft 1.8 server (Bukkit API): a plug-in's name, version and main class from plugin.yml.
package org.bukkit.plugin;

public class PluginDescriptionFile {

    private final String name, version, main;

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }
}
