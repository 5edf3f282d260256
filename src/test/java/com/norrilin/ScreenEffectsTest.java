/*
 * Sends each screen-effect code to the host player and reads the centre pixel of the HUD for a few
 * ticks, comparing the result with the matching texture's centre pixel for as many frames as the
 * effect lasts, then empty frames.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norrilin.network.ModNetworking;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class ScreenEffectsTest {

    /** The colour each frame shows in the middle of the HUD, or 0 for a frame that drew nothing. */
    private static int[] frames(Game game, int effect, int count) {
        class_310 client = game.host.client;
        ModNetworking.sendScreenEffect(game.host.player, effect);
        int[] seen = new int[count];
        for (int i = 0; i < count; i++) {
            game.run("tick 1");
            BufferedImage hud = client.lastHud();
            // A frame with no draw calls is recorded as 0.
            seen[i] = client.lastHudDrawCalls() == 0 ? 0 : hud.getRGB(hud.getWidth() / 2, hud.getHeight() / 2);
        }
        return seen;
    }

    private static int texture(String name) throws Exception {
        BufferedImage image = ImageIO.read(ScreenEffectsTest.class.getResource("/assets/the_last_player/textures/gui/" + name));
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Fills the first times entries with the colour and leaves the rest 0; with total 5 and times
     * 3, the result is colour, colour, colour, 0, 0.
     */
    private static int[] repeat(int colour, int times, int total) {
        int[] frames = new int[total];
        java.util.Arrays.fill(frames, 0, times, colour);
        return frames;
    }

    @Test
    void eachEffectShowsForItsTicksThenNothing() throws Exception {
        Game game = Game.boot();
        // Effect 1 is opaque black for 3 frames. The totals below are two frames longer than each
        // effect, so the frames after it must be empty. The arrays are compared as strings so a
        // failure shows every frame.
        assertEquals(java.util.Arrays.toString(repeat(0xFF000000, 3, 5)), java.util.Arrays.toString(frames(game, 1, 5)));
        // Effect 0 shows the face for 16 frames, effect 2 the static for 5 and effect 3 the shadow
        // for 4.
        assertEquals(java.util.Arrays.toString(repeat(texture("jumpscare_face.png"), 16, 18)), java.util.Arrays.toString(frames(game, 0, 18)));
        assertEquals(java.util.Arrays.toString(repeat(texture("static_glitch.png"), 5, 7)), java.util.Arrays.toString(frames(game, 2, 7)));
        assertEquals(java.util.Arrays.toString(repeat(texture("shadow_flash.png"), 4, 6)), java.util.Arrays.toString(frames(game, 3, 6)));
        // 255 arrives as -1: nothing is drawn
        assertEquals(java.util.Arrays.toString(repeat(0, 0, 7)), java.util.Arrays.toString(frames(game, 255, 7)));
    }
}
