// Stand-in for the Minecraft 1.8 server (CraftBukkit v1_8_R1), only as far as the plug-in's AnvilGUI for this version must compile: a player.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.entity.Player;

public abstract class CraftPlayer extends Player {

    protected CraftPlayer() {
        super(null, null);
    }

    public abstract EntityPlayer getHandle();
}
