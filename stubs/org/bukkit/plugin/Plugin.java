// Stand-in for the Minecraft 1.8 server (Bukkit API): a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {

    String getName();

    Server getServer();

    File getDataFolder();

    PluginDescriptionFile getDescription();
}
