// Stand-in for the host (Minecraft 1.20.1 EntityNavigation): straight steps toward a point.
package net.minecraft;

/**
 * Moves in straight horizontal steps without pathfinding, while the real class paths around blocks
 * and can fail.
 */
public class class_1408 {
    private final class_1308 mob;
    private class_243 destination;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.destination = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        destination = null;
    }

    /** One step of MOVEMENT_SPEED times the speed given, facing the way it walks. */
    public void tick() {
        if (destination == null) return;
        class_243 pos = mob.method_19538();
        double dx = destination.field_1352 - pos.field_1352, dz = destination.field_1350 - pos.field_1350;
        double distance = Math.hypot(dx, dz);
        double step = mob.method_26825(class_5134.field_23719) * speed;
        if (distance <= step) {
            mob.method_5814(destination.field_1352, pos.field_1351, destination.field_1350);
            destination = null;
            return;
        }
        mob.method_5814(pos.field_1352 + dx / distance * step, pos.field_1351, pos.field_1350 + dz / distance * step);
        mob.method_36456((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90f);
    }
}
