// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): a player entity with its connection and open window.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public final PlayerConnection playerConnection;
    public Container activeContainer;
    private int containerCounter;

    public EntityPlayer(String name) {
        this.playerConnection = new PlayerConnection(name);
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
