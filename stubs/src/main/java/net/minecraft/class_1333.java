// Stand-in for the host (Minecraft 1.20.1 LookControl): turns the mob toward an entity.
package net.minecraft;

/**
 * Turns the mob at once, while the real class turns it during its own tick.
 */
public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        class_243 d = entity.method_33571().method_1020(mob.method_33571());
        float yaw = (float) (Math.atan2(d.field_1350, d.field_1352) * 180 / Math.PI) - 90f;
        float pitch = (float) -(Math.atan2(d.field_1351, Math.hypot(d.field_1352, d.field_1350)) * 180 / Math.PI);
        mob.method_36456(mob.method_36454() + Math.max(-maxYawChange, Math.min(maxYawChange, wrap(yaw - mob.method_36454()))));
        mob.method_36457(mob.method_36455() + Math.max(-maxPitchChange, Math.min(maxPitchChange, pitch - mob.method_36455())));
    }

    private static float wrap(float degrees) {
        float d = degrees % 360f;
        return d >= 180f ? d - 360f : d < -180f ? d + 360f : d;
    }
}
