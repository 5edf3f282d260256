// Stand-in for Fabric API's ClientPlayNetworking: hands packets from the in-process server to the receiver of their channel.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> HANDLERS = new HashMap<>();
    private static final class_634 CONNECTION = new class_634();
    /** The stand-in server listens on no channel, so there is nowhere to answer to. */
    private static final PacketSender NO_REPLIES = (channel, buf) -> {
        throw new UnsupportedOperationException("The stand-in server has no receiver for " + channel);
    };

    /** False, and nothing changes, when the channel already has a receiver. */
    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler handler) {
        return HANDLERS.putIfAbsent(channelName, handler) == null;
    }

    /** A packet arrives; a channel without a receiver drops it. */
    public static void receive(class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = HANDLERS.get(channel);
        if (handler != null) handler.receive(class_310.method_1551(), CONNECTION, buf, NO_REPLIES);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
