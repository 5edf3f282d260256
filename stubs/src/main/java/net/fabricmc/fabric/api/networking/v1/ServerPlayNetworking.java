// Stand-in for Fabric API's ServerPlayNetworking: the client runs in the same process, so a packet goes straight to it.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        player.method_5682().log("[packet] " + channelName + " " + buf);
        ClientPlayNetworking.receive(channelName, buf);
    }
}
