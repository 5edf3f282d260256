/*
 * A hostile melee mob that checks the world time and pauses before closing in. Every 100 calls, it
 * looks at the world time modulo 24000. If the result lies strictly between 0 and 12000, it shows
 * particles and calls method_31472. When its target is within 5 blocks and telegraphCooldown has
 * run out, startTelegraph plays two sounds and sets a 15-call freeze. When the freeze ends, the
 * mob gets a short effect and a 100-call cooldown. The telegraphing flag and the two counters
 * carry this across calls.
 */
package com.norrilin.entity;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class FragmentEntity extends class_1588 implements ModHostileMarker {

    private boolean telegraphing = false;
    private int telegraphTicks = 0;
    private int telegraphCooldown = 0;

    public FragmentEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 18.0)
            .method_26868(class_5134.field_23719, 0.32)
            .method_26868(class_5134.field_23721, 3.0)
            .method_26868(class_5134.field_23717, 24.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(3, new class_1379(this, 0.7));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236 || !(this.method_37908() instanceof class_3218 world)) return;

        // field_6012 % 100 limits the time check to one call in 100. The modulo makes multi-day
        // clocks work: time 30500 gives 6500, which is inside the window, while exactly 0 or 12000
        // are not.
        if (this.field_6012 % 100 == 0) {
            long timeOfDay = world.method_8532() % 24000;
            boolean isDaylight = timeOfDay > 0 && timeOfDay < 12000;
            if (isDaylight) {
                world.method_14199(class_2398.field_11203, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                        10, 0.3, 0.5, 0.3, 0.02);
                this.method_31472();
                // Returning after method_31472 keeps the telegraph logic from running on this
                // call.
                return;
            }
        }

        if (this.telegraphCooldown > 0) this.telegraphCooldown--;

        class_1309 target = this.method_5968();
        // 25.0 is squared, so the target must be within 5 blocks; the telegraphing check stops a
        // running telegraph from restarting.
        if (target != null && !this.telegraphing && this.telegraphCooldown <= 0
                && this.method_5858(target) < 25.0) {
            startTelegraph(world);
        }

        // Runs on the same call that started the telegraph, so telegraphTicks goes 15 to 14 at
        // once and the freeze covers 15 calls.
        if (telegraphing) {
            this.method_5942().method_6340();
            this.method_18799(class_243.field_1353);
            telegraphTicks--;
            if (telegraphTicks <= 0) {
                telegraphing = false;
                // The cooldown starts only when the freeze ends and is counted down at the top of
                // each call, so about 100 calls pass before the next telegraph.
                telegraphCooldown = 100;
                this.method_6092(new class_1293(class_1294.field_5904, 20, 2, false, false));
            }
        }
    }

    private void startTelegraph(class_3218 world) {
        this.telegraphing = true;
        this.telegraphTicks = 15;
        world.method_14199(class_2398.field_11231, this.method_23317(), this.method_23318() + 1.2, this.method_23321(),
                5, 0.3, 0.3, 0.3, 0.01);
        world.method_8396(null, this.method_24515(), class_3417.field_14713,
                class_3419.field_15251, 1.3f, 0.7f);
        world.method_8396(null, this.method_24515(), class_3417.field_14575,
                class_3419.field_15251, 1.0f, 0.6f);
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean success = super.method_6121(target);
        // Same player effects as EchoEntity's hit, but this mob keeps its target afterwards.
        if (success && target instanceof class_1657 player) {
            player.method_6092(new class_1293(class_1294.field_38092, 100, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5909, 100, 1, false, false));
        }
        return success;
    }
}
