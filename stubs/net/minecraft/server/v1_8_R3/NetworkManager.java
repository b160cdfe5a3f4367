// Stand-in for the Minecraft 1.8 server internals (v1_8_R3): a player's connection, with a real Netty channel whose
// pipeline has a handler named "decoder" that hands the client's packets on.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager {

    public Channel channel = new EmbeddedChannel();

    public NetworkManager() {
        channel.pipeline().addLast("decoder", new ChannelInboundHandlerAdapter());
    }
}
