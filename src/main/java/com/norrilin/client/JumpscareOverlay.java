/*
 * Shows a brief full-screen effect picked by an effect number. trigger stores the effect and a
 * tick count in two static fields shared with two callbacks: a client tick handler counts down and
 * clears the effect at zero, and a HUD callback draws it while the count is positive. register
 * must run before any effect can be drawn or expire.
 */
package com.norrilin.client;

import com.norrilin.network.ModNetworking;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class JumpscareOverlay {

    private static final class_2960 FACE_TEXTURE = new class_2960("the_last_player", "textures/gui/jumpscare_face.png");
    private static final class_2960 STATIC_TEXTURE = new class_2960("the_last_player", "textures/gui/static_glitch.png");
    private static final class_2960 SHADOW_TEXTURE = new class_2960("the_last_player", "textures/gui/shadow_flash.png");

    /**
     * -1 means no effect; any value of 0 or more is drawn while ticksRemaining is above zero.
     */
    private static int activeEffect = -1;
    /**
     * Only trigger raises it and only the tick handler lowers it, one per end of client tick,
     * stopping at zero so it never goes negative.
     */
    private static int ticksRemaining = 0;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (ticksRemaining > 0) {
                ticksRemaining--;
                // Example: trigger(EFFECT_BLACK) sets 3; three end-of-tick decrements bring it to
                // 0, and on that third tick activeEffect returns to -1.
                if (ticksRemaining == 0) {
                    activeEffect = -1;
                }
            }
        });

        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // Both tests matter: a count of zero means the effect is over, and a negative effect
            // number, such as a sign-extended byte from the network, is never drawn even while
            // ticks remain.
            if (ticksRemaining > 0 && activeEffect >= 0) {
                render(drawContext, activeEffect);
            }
        });
    }

    /**
     * A call while another effect is showing replaces it and restarts the count; nothing is
     * queued.
     */
    public static void trigger(int effectType) {
        activeEffect = effectType;
        // These case labels compile only because the ModNetworking constants are compile-time
        // constants; any other number, including a negative one, takes the default of 6 ticks.
        ticksRemaining = switch (effectType) {
            case ModNetworking.EFFECT_FACE -> 16;  // full face (~0.8s)
            case ModNetworking.EFFECT_BLACK -> 3;   // black flash (~0.15s)
            case ModNetworking.EFFECT_STATIC -> 5;   // static glitch (~0.25s)
            case ModNetworking.EFFECT_SHADOW -> 4;   // shadow flash (~0.2s)
            default -> 6;
        };
    }

    private static void render(class_332 context, int effect) {
        // Width and height are read again on every frame rather than stored.
        class_310 client = class_310.method_1551();
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        // An effect number that matches none of these branches draws nothing during its 6 ticks.
        if (effect == ModNetworking.EFFECT_FACE) {
            context.method_25290(FACE_TEXTURE, 0, 0, 0.0F, 0.0F, width, height, width, height);
        } else if (effect == ModNetworking.EFFECT_BLACK) {
            // EFFECT_BLACK uses no texture: it fills the area with 0xFF000000, opaque black in
            // ARGB.
            context.method_25294(0, 0, width, height, 0xFF000000);
        } else if (effect == ModNetworking.EFFECT_STATIC) {
            context.method_25290(STATIC_TEXTURE, 0, 0, 0.0F, 0.0F, width, height, width, height);
        } else if (effect == ModNetworking.EFFECT_SHADOW) {
            context.method_25290(SHADOW_TEXTURE, 0, 0, 0.0F, 0.0F, width, height, width, height);
        }
    }
}
