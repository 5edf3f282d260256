/*
 * Sends one player a packet on the jumpscare channel whose single byte selects a screen effect;
 * the EFFECT_* constants are the values a receiver reads.
 */
package com.norrilin.network;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ModNetworking {

    public static final class_2960 JUMPSCARE_CHANNEL = new class_2960("the_last_player", "jumpscare_face");

    // tipi di effetto inviati come primo byte del pacchetto
    public static final int EFFECT_FACE = 0;
    public static final int EFFECT_BLACK = 1;
    public static final int EFFECT_STATIC = 2;
    public static final int EFFECT_SHADOW = 3;

    public static void sendScreenEffect(class_3222 player, int effectType) {
        class_2540 buf = PacketByteBufs.create();
        // Only the low 8 bits are written, so values outside 0..255 wrap, and effectType is not
        // checked against the four constants.
        buf.writeByte(effectType);
        ServerPlayNetworking.send(player, JUMPSCARE_CHANNEL, buf);
    }
}
