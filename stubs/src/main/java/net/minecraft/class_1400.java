// Stand-in for the host (Minecraft 1.20.1 ActiveTargetGoal): drops a lost target, and a mob with no target takes the nearest player in range.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        if (target != null && (target.method_31481() || target.method_29504() || target.method_37908() != mob.method_37908())) {
            mob.method_5980(null);
        }
        if (mob.method_5968() != null) return false;
        class_1657 player = mob.method_37908().method_18460(mob, mob.method_26825(class_5134.field_23717));
        if (targetClass.isInstance(player)) mob.method_5980(player);
        return false;
    }
}
