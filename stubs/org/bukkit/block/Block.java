// Stand-in for the Minecraft 1.8 server (Bukkit API): one block of a world.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

    Material getType();

    void setType(Material type);
}
