// Stand-in for the host (Minecraft 1.20.1 MeleeAttackGoal): walks to the target and hits it within reach.
package net.minecraft;

/**
 * Ignores pauseWhenMobIdle and starts on any target, while the real goal also needs a path to it.
 */
public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        return mob.method_5968() != null;
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }

    /** At most one hit every 20 ticks. */
    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        mob.method_5988().method_6226(target, 30f, 30f);
        mob.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), speed);
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.method_5864().method_18386().field_18067 * 2.0;
        double reachSquared = reach * reach + target.method_5864().method_18386().field_18067;
        if (cooldown == 0 && mob.method_5858(target) <= reachSquared) {
            cooldown = 20;
            mob.method_6121(target);
        }
    }
}
