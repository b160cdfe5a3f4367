// Stand-in for the Minecraft 1.8 server (Bukkit API): a world of blocks by position, air where none was set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block() {
            @Override
            public Material getType() {
                return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
            }

            @Override
            public void setType(Material type) {
                blocks.put(x + "," + y + "," + z, type);
            }
        };
    }
}
