/*
 * Creates and registers three entity types in static fields under the "the_last_player" namespace,
 * each with its own size and tracking range. Registration happens during static initialisation, so
 * the types exist before any code reads these fields. registerEntities then reads the same fields
 * to add spawn restrictions and Overworld biome spawn entries for each type.
 */
package com.norrilin.entity;

import com.norrilin.NorriLinMod;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {

    /**
     * Size 0.6 by 1.95 with a tracking range of 12 chunks; the other two use 10.
     */
    public static final class_1299<TheOtherEntity> THE_OTHER = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("the_last_player", "the_other"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, TheOtherEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.95f)).trackRangeChunks(12).build()
    );

    public static final class_1299<FragmentEntity> FRAGMENT = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("the_last_player", "fragment"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, FragmentEntity::new)
            .dimensions(class_4048.method_18385(0.5f, 1.7f)).trackRangeChunks(10).build()
    );

    public static final class_1299<EchoEntity> ECHO = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("the_last_player", "echo"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, EchoEntity::new)
            .dimensions(class_4048.method_18385(0.5f, 3.0f)).trackRangeChunks(10).build()
    );

    /** Registers spawn rules and biome spawn tables for all mod entities. */
    public static void registerEntities() {
        // Logged before the spawn rules below are added, not after.
        NorriLinMod.LOGGER.info("[The Last Player] Entita' registrate.");

        // All three use the same class_1317 arguments and class_1588::method_20680 as the spawn
        // predicate.
        class_1317.method_20637(THE_OTHER, class_1317.class_1319.field_6317,
            class_2902.class_2903.field_13203, class_1588::method_20680);
        class_1317.method_20637(FRAGMENT, class_1317.class_1319.field_6317,
            class_2902.class_2903.field_13203, class_1588::method_20680);
        class_1317.method_20637(ECHO, class_1317.class_1319.field_6317,
            class_2902.class_2903.field_13203, class_1588::method_20680);

        // After the type come weight, minimum and maximum group size. FRAGMENT has weight 16 and
        // groups of 1 to 2; ECHO (14) and THE_OTHER (10) always spawn alone.
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(),
            class_1311.field_6302, THE_OTHER, 10, 1, 1);
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(),
            class_1311.field_6302, FRAGMENT, 16, 1, 2);
        BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(),
            class_1311.field_6302, ECHO, 14, 1, 1);
    }
}
