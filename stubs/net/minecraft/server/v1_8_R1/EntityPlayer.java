// Stand-in for the Minecraft 1.8 server internals (v1_8_R1), only as far as the plug-in's AnvilGUI for this version must compile: a player entity.
package net.minecraft.server.v1_8_R1;

public abstract class EntityPlayer {

    public PlayerConnection playerConnection;
    public ContainerAnvil activeContainer;

    public abstract int nextContainerCounter();
}
