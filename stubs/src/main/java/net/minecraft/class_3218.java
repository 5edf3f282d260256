// Stand-in for the host (Minecraft 1.20.1 ServerWorld): particles and natural monster spawning near players.
package net.minecraft;

import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private static final int MONSTER_CAP = 20;
    private final List<class_5483.class_1964> monsterSpawns;

    /** monsterSpawns: the entries natural spawning draws from (none for a world without a biome's spawns). */
    public class_3218(MinecraftServer server, class_5321<class_1937> key, IntFunction<class_2680> generator,
                      List<class_5483.class_1964> monsterSpawns) {
        super(server, key, generator, false);
        this.monsterSpawns = monsterSpawns;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                    double deltaX, double deltaY, double deltaZ, double speed) {
        logNear(new class_243(x, y, z), "[particles] " + count + " " + particle + " at " + new class_243(x, y, z));
        // Returns the requested count, where the game's method returns how many players the
        // particles were sent to; here nothing is sent and the call is only logged.
        return count;
    }

    @Override
    public void tick() {
        // Spawning runs once every 20 ticks with a cap of 20 monsters for the whole world, where
        // the game's spawner runs every tick with a monster cap of 70 scaled by loaded chunks.
        if (method_8503().getTicks() % 20 == 0) spawnMonsters();
        super.tick();
    }

    /** One try a player: a group of a weighted entry on ground 24 to 40 blocks away, where its rules allow. */
    private void spawnMonsters() {
        int totalWeight = monsterSpawns.stream().mapToInt(class_5483.class_1964::weight).sum();
        if (totalWeight == 0 || entities.stream().filter(class_1588.class::isInstance).count() >= MONSTER_CAP) return;
        for (class_1657 player : List.copyOf(players)) {
            int roll = random.method_43048(totalWeight);
            class_5483.class_1964 entry = monsterSpawns.get(0);
            for (class_5483.class_1964 e : monsterSpawns) {
                entry = e;
                if ((roll -= e.weight()) < 0) break;
            }
            double angle = random.method_43058() * Math.PI * 2;
            double distance = 24 + random.method_43058() * 16;
            int x = (int) Math.floor(player.method_23317() + Math.cos(angle) * distance);
            int z = (int) Math.floor(player.method_23321() + Math.sin(angle) * distance);
            int count = entry.minGroupSize() + random.method_43048(entry.maxGroupSize() - entry.minGroupSize() + 1);
            for (int i = 0; i < count; i++) {
                class_2338 pos = ground(x + random.method_43048(5) - 2, (int) player.method_23318(), z + random.method_43048(5) - 2);
                if (pos != null) trySpawn(entry.type(), pos);
            }
        }
    }

    private <T extends class_1297> void trySpawn(class_1299<T> type, class_2338 pos) {
        if (!class_1317.method_20638(type, this, class_3730.field_16459, pos, random)) return;
        T entity = type.method_5883(this);
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, random.method_43057() * 360f, 0);
        if (!(entity instanceof class_1308 mob) || mob.method_5979(this, class_3730.field_16459)) method_8649(entity);
    }

    /** The air block over the highest solid block of the column, searched from 16 above to 32 below y. */
    private class_2338 ground(int x, int y, int z) {
        for (int dy = 16; dy >= -32; dy--) {
            class_2338 pos = new class_2338(x, y + dy, z);
            if (!method_8320(pos).method_26215() && method_8320(pos.method_10084()).method_26215()
                    && method_8320(pos.method_10086(2)).method_26215()) {
                return pos.method_10084();
            }
        }
        return null;
    }
}
