// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): a world.
package net.minecraft.server.v1_8_R3;

public class World {
}
