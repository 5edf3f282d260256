// Stand-in for Fabric API's FabricDimensions: moves an entity, a player included, into another world.
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;

public final class FabricDimensions {
    public static <E extends class_1297> E teleport(E teleported, class_3218 destination, class_5454 target) {
        class_1937 from = teleported.method_37908();
        // Here the same object changes worlds; the game copies a non-player entity into a new one.
        if (from != destination) {
            from.removeEntity(teleported);
            destination.method_8649(teleported);
        }
        teleported.method_5808(target.field_25879.field_1352, target.field_25879.field_1351, target.field_25879.field_1350,
                target.field_25881, target.field_25882);
        teleported.method_18799(target.field_25880);
        if (teleported instanceof class_3222 player) {
            destination.method_8503().log("[teleport] " + player.getName() + " to " + destination.method_27983() + " " + player.method_19538());
        }
        return teleported;
    }
}
