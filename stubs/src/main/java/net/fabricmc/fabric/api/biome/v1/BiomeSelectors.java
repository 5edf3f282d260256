// Stand-in for Fabric API's BiomeSelectors, so the mod builds and runs without the game.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public final class BiomeSelectors {
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> context.canGenerateIn(MinecraftServer.OVERWORLD);
    }
}
