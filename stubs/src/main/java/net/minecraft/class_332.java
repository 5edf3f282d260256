// Stand-in for the host (Minecraft 1.20.1 DrawContext): draws the HUD into an image of the window's GUI size.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class class_332 {
    private static final Map<class_2960, BufferedImage> TEXTURES = new HashMap<>();

    private final BufferedImage image;
    private final Graphics2D graphics;
    private int drawCalls;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    /** Starts a frame: clears the image (only if the last frame drew anything). */
    public void clear() {
        if (drawCalls > 0) Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0);
        drawCalls = 0;
    }

    public BufferedImage image() {
        return image;
    }

    /** Fills and texture draws since the frame started. */
    public int drawCalls() {
        return drawCalls;
    }

    /** Blends the colour over the rectangle between the two corners. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        drawCalls++;
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * Draws the region at (u, v), width by height, of a texture treated as textureWidth by
     * textureHeight, to (x, y), width by height.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawCalls++;
        BufferedImage tex = TEXTURES.computeIfAbsent(texture, class_332::load);
        double sx = (double) tex.getWidth() / textureWidth, sy = (double) tex.getHeight() / textureHeight;
        graphics.drawImage(tex, x, y, x + width, y + height, (int) Math.round(u * sx), (int) Math.round(v * sy),
                (int) Math.round((u + width) * sx), (int) Math.round((v + height) * sy), null);
    }

    /** Reads assets/namespace/path from the classpath; a missing or unreadable texture fails. */
    private static BufferedImage load(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        try (InputStream in = class_332.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing texture " + id + " (" + path + ")");
            BufferedImage image = ImageIO.read(in);
            if (image == null) throw new IllegalStateException("Unreadable texture " + id);
            return image;
        } catch (IOException e) {
            throw new UncheckedIOException("Can't read texture " + id, e);
        }
    }
}
