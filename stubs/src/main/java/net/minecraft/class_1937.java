// Stand-in for the host (Minecraft 1.20.1 World): sparse block storage over a generator, block entities,
// light, entities and sounds; what happens near the player is printed through the server's log.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936, AutoCloseable {
    private static final int TOP_Y = 320;
    /** Range within which the host tells the player of sounds, particles, spawns and removals. */
    static final double NEAR = 64.0;

    public final boolean field_9236;
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final IntFunction<class_2680> generator;
    protected final class_5819 random = class_5819.method_43047();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Set<class_2338> lights = new HashSet<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected final List<class_1657> players = new ArrayList<>();
    /** Blocks set since the host last asked. */
    public int blocksSet;

    /** generator gives the block at each height of a column (the world is flat). */
    protected class_1937(MinecraftServer server, class_5321<class_1937> key, IntFunction<class_2680> generator, boolean isClient) {
        this.server = server;
        this.key = key;
        this.generator = generator;
        this.field_9236 = isClient;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : generator.apply(pos.method_10264());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        class_2586 blockEntity = state.method_26204().method_10123(pos, state);
        if (blockEntity != null) blockEntities.put(pos, blockEntity);
        if (state.method_26213() > 0) lights.add(pos); else lights.remove(pos);
        blocksSet++;
        return true;
    }

    /** The higher of sky light (15 by day, 4 at night, 0 under a block) and block light from nearby emitters. */
    @Override
    public int method_22339(class_2338 pos) {
        int sky = method_8532() % 24000 < 12000 ? 15 : 4;
        for (int y = pos.method_10264() + 1; y < TOP_Y && sky > 0; y++) {
            if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) sky = 0;
        }
        int block = 0;
        for (class_2338 light : lights) {
            int distance = Math.abs(light.method_10263() - pos.method_10263()) + Math.abs(light.method_10264() - pos.method_10264())
                    + Math.abs(light.method_10260() - pos.method_10260());
            block = Math.max(block, method_8320(light).method_26213() - distance);
        }
        return Math.max(sky, block);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        logNear(new class_243(x, y, z), "[sound] " + sound.method_14833() + " at " + new class_243(x, y, z) + " pitch " + pitch);
    }

    /** Prints the line when a player in this world is near the point. */
    protected void logNear(class_243 at, String line) {
        for (class_1657 player : players) {
            if (player.method_19538().method_1025(at) < NEAR * NEAR) {
                server.log(line);
                return;
            }
        }
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8532() {
        return server.timeOfDay;
    }

    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        if (entity instanceof class_1657 player) {
            players.add(player);
        } else {
            entities.add(entity);
            logNear(entity.method_19538(), "[spawn] " + entity);
        }
        return true;
    }

    /** Takes the entity out of this world's lists (it is removed, or leaves for another world). */
    public void removeEntity(class_1297 entity) {
        if (entities.remove(entity) && entity.method_31481()) logNear(entity.method_19538(), "[removed] " + entity);
        players.remove(entity);
    }

    /** The entities other than players, as a copy. */
    public List<class_1297> method_27909() {
        return List.copyOf(entities);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        List<class_1297> all = new ArrayList<>(entities);
        all.addAll(players);
        for (class_1297 entity : all) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)) {
                T t = type.cast(entity);
                if (predicate.test(t)) found.add(t);
            }
        }
        return found;
    }

    /** The nearest living player within maxDistance (any distance when it is negative). */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1657 player : players) {
            double d = player.method_5858(entity);
            if (!player.method_29504() && d < best) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    /** Ticks every entity that is still in this world. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481() && entity.method_37908() == this) entity.method_5773();
        }
        for (class_1657 player : new ArrayList<>(players)) player.method_5773();
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_5455 method_30349() {
        return server.method_30611();
    }

    @Override
    public void close() {
    }
}
