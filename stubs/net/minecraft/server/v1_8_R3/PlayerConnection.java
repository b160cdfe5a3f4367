// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): sends packets to one player; each is kept in sent and
// printed with the player's name.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

    public final NetworkManager networkManager = new NetworkManager();
    public final List<Packet> sent = new ArrayList<>();
    private final String playerName;

    public PlayerConnection(String playerName) {
        this.playerName = playerName;
    }

    public void sendPacket(Packet packet) {
        sent.add(packet);
        System.out.println("[" + playerName + "] packet: " + packet);
    }
}
