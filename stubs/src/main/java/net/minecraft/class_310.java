// Stand-in for the host (Minecraft 1.20.1 MinecraftClient): the client's tick, the frame (entity models, then the HUD) and screenshots.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 implements Executor {
    /** Entities farther than this from the player are not drawn. */
    private static final double RENDER_DISTANCE = 64.0;
    private static final class_310 INSTANCE = new class_310();

    /** What one frame drew for one entity: 8 corners per cuboid, in the order drawn. */
    public record Drawn(class_1297 entity, class_2960 texture, List<class_243> vertices, boolean label) {
        public int cuboids() {
            return vertices.size() / 8;
        }

        @Override
        public String toString() {
            return "[render] " + entity + " texture " + texture + " cuboids " + cuboids() + (label ? " label" : "");
        }
    }

    private final class_1041 window = new class_1041(854, 480, 2);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_4587 matrices = new class_4587();
    private final class_332 hud = new class_332(window.method_4486(), window.method_4502());
    private final List<Drawn> drawn = new ArrayList<>();
    private Map<class_1299<?>, class_897<?>> renderers;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Queues the task for the client's next tick. */
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** The end-of-tick listeners, then the tasks queued until now, as the render loop runs them before the next frame. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
    }

    /** One frame seen by the player: the models of entities near them, then the HUD. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void frame(class_3222 player) {
        if (renderers == null) createRenderers();
        drawn.clear();
        class_243 eye = player.method_19538();
        for (class_1297 entity : player.method_37908().method_27909()) {
            class_897 renderer = renderers.get(entity.method_5864());
            if (renderer == null || entity.method_31481()) continue;
            class_243 pos = entity.method_19538();
            if (pos.method_1025(eye) > RENDER_DISTANCE * RENDER_DISTANCE) continue;
            Counter counter = new Counter();
            Function<class_2960, class_4588> buffers = counter::forTexture;
            matrices.push();
            matrices.translate(pos.field_1352 - eye.field_1352, pos.field_1351 - eye.field_1351, pos.field_1350 - eye.field_1350);
            boolean label = renderer.render(entity, 1.0F, matrices, buffers);
            matrices.pop();
            drawn.add(new Drawn(entity, counter.texture, counter.vertices, label));
        }
        hud.clear();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, 1.0F);
    }

    /** Writes the last HUD frame as PNG and prints one line per entity the last frame drew. */
    public void screenshot(Path file, Consumer<String> out) {
        try {
            ImageIO.write(hud.image(), "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException("Can't write " + file, e);
        }
        for (Drawn d : drawn) out.accept(d.toString());
    }

    /** The last HUD frame (reused, so it changes with the next frame). */
    public BufferedImage lastHud() {
        return hud.image();
    }

    public int lastHudDrawCalls() {
        return hud.drawCalls();
    }

    public List<Drawn> lastDrawn() {
        return Collections.unmodifiableList(drawn);
    }

    /** Each registered renderer, made once, as the game does when it loads its resources. */
    private void createRenderers() {
        class_5617.class_5618 context = new class_5617.class_5618();
        Map<class_1299<?>, class_897<?>> made = new HashMap<>();
        EntityRendererRegistry.factories().forEach((type, factory) -> made.put(type, factory.create(context)));
        renderers = made;
    }

    /** Keeps the vertices drawn and the texture they were drawn with. */
    private static final class Counter implements class_4588 {
        class_2960 texture;
        final List<class_243> vertices = new ArrayList<>();

        class_4588 forTexture(class_2960 texture) {
            this.texture = texture;
            return this;
        }

        @Override
        public void vertex(double x, double y, double z) {
            vertices.add(new class_243(x, y, z));
        }
    }
}
