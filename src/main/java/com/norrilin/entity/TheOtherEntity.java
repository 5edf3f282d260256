/*
 * A hostile mob that stalks the nearest player within 32 blocks. On each server-side call,
 * handleBehavior either counts down a running hunt or, with no hunt, picks between two branches
 * using a dot product between the player's look and the mob. In the observed branch, it stops and
 * keeps only vertical velocity, apart from a chance of a small push away. In the other branch, it
 * paths toward the player, and each call within 6 blocks raises an encounter chance scaled by
 * DifficultySettings. An encounter moves it in front of the player, sets its attack damage and
 * target, and starts a hunt. When the hunt ends, it reports survival to FinaleManager, calls
 * method_31472 and resets its counters.
 */
package com.norrilin.entity;

import com.norrilin.difficulty.DifficultySettings;
import com.norrilin.finale.FinaleManager;
import com.norrilin.sound.ModSounds;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class TheOtherEntity extends class_1588 implements ModHostileMarker {

    /**
     * acos(0.85) is about 32 degrees, a much wider cone than EchoEntity's 0.995.
     */
    private static final double OBSERVATION_DOT_THRESHOLD = 0.85;
    private static final double DETECTION_RANGE = 32.0;

    /**
     * Grows by one on every unobserved call within 6 blocks and is reset only in endHunt, so the
     * chance keeps climbing while the player stays close.
     */
    private int closeApproaches = 0;
    private int encounterCooldown = 0;
    private int huntTicksRemaining = 0;

    public TheOtherEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.25)
            .method_26868(class_5134.field_23721, 8.0)
            .method_26868(class_5134.field_23717, 40.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.3, false));
        this.field_6201.method_6277(6, new class_1376(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236 || !(this.method_37908() instanceof class_3218 serverWorld)) return;

        handleBehavior(serverWorld);
    }

    private void handleBehavior(class_3218 world) {
        if (encounterCooldown > 0) encounterCooldown--;

        // While a hunt runs, no stalking logic is applied; it ends when the counter reaches 0 or
        // the target is gone.
        if (huntTicksRemaining > 0) {
            huntTicksRemaining--;
            if (huntTicksRemaining <= 0 || this.method_5968() == null) {
                endHunt();
            }
            return;
        }

        class_1657 nearestPlayer = world.method_18460(this, DETECTION_RANGE);
        if (nearestPlayer == null) return;

        boolean observed = isObservedBy(nearestPlayer);

        if (observed) {
            this.method_5942().method_6340();
            // 36.0 is squared, so within 6 blocks there is a 15% chance per call of a small push
            // away (0.04 horizontally).
            if (this.method_5858(nearestPlayer) < 36.0 && this.field_5974.method_43057() < 0.15f) {
                class_243 awayDirection = this.method_19538().method_1020(nearestPlayer.method_19538()).method_1029();
                this.method_18799(awayDirection.method_18805(0.04, 0.0, 0.04));
            } else {
                // Multiplying by (0, 1, 0) keeps only the vertical part, so any vertical motion
                // continues.
                this.method_18799(this.method_18798().method_18805(0.0, 1.0, 0.0));
            }
            this.method_5988().method_6226(nearestPlayer, 40.0f, 40.0f);
            // Removed while observed; the other branch can apply it again, with 1% per call, for
            // 60.
            if (this.method_6059(class_1294.field_5905)) this.method_6016(class_1294.field_5905);
        } else {
            this.method_5942().method_6337(nearestPlayer.method_23317(), nearestPlayer.method_23318(),
                    nearestPlayer.method_23321(), 1.0);

            double squaredDistance = this.method_5858(nearestPlayer);
            if (squaredDistance < 36.0) {
                closeApproaches++;
                // On NORMAL, the 5th close call gives 0.01 × 5 × 1.0 = 0.05. On EASY, 20 close
                // calls give 0.1.
                float encounterChance = 0.01f * closeApproaches
                    * DifficultySettings.encounterProbabilityMultiplier();

                // An exact == 0 test works because the countdown at the top stops at 0.
                if (encounterCooldown == 0 && this.field_5974.method_43057() < encounterChance) {
                    triggerEncounter(world, nearestPlayer);
                    return;
                }

                // Within 3 blocks (9.0 squared), there is an 8% chance per call of calling
                // method_31472 without recording anything. This is reached only when no encounter
                // fired on this call.
                if (squaredDistance < 9.0 && this.field_5974.method_43057() < 0.08f) {
                    vanishSilently();
                }
            }

            if (!this.method_6059(class_1294.field_5905) && this.field_5974.method_43057() < 0.01f) {
                this.method_6092(new class_1293(class_1294.field_5905, 60, 0, false, false));
            }
        }
    }

    private boolean isObservedBy(class_1657 player) {
        class_243 directionToEntity = this.method_19538().method_1020(player.method_33571()).method_1029();
        class_243 playerLookDirection = player.method_5828(1.0F);
        double dot = directionToEntity.method_1026(playerLookDirection);
        return dot >= OBSERVATION_DOT_THRESHOLD;
    }

    private void triggerEncounter(class_3218 world, class_1657 player) {
        // Puts the mob 1.1 blocks along the player's look vector from method_33571's point, then
        // lowers its Y by 1.6.
        class_243 rightInFront = player.method_33571().method_1019(player.method_5828(1.0F).method_1021(1.1));
        this.method_5808(rightInFront.field_1352, rightInFront.field_1351 - 1.6, rightInFront.field_1350,
                this.method_36454(), this.method_36455());

        this.method_6016(class_1294.field_5905);

        world.method_8396(null, this.method_24515(),
                ModSounds.THE_ENCOUNTER_JUMPSCARE,
                class_3419.field_15251, 2.0f, 1.0f);
        world.method_8396(null, this.method_24515(), class_3417.field_15174,
                class_3419.field_15251, 2.0f, 0.4f);

        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_6092(new class_1293(class_1294.field_5916, 20, 1, false, false));
            serverPlayer.method_6092(new class_1293(class_1294.field_38092, 30, 0, false, false));
        }

        // Replaces the base value with 4, 8 or 12 depending on the level; nothing here restores
        // the old value.
        this.method_5996(class_5134.field_23721)
            .method_6192(DifficultySettings.encounterDamage());
        this.method_5980(player);
        this.method_6092(new class_1293(class_1294.field_5904, 200, 1, false, false));

        // At least 100, plus a random extra from method_43048(140).
        huntTicksRemaining = 100 + this.field_5974.method_43048(140);
    }

    /**
     * Counts as survived only for a player who is still the target, and alive, when the hunt ends.
     */
    private void endHunt() {
        if (this.method_5968() instanceof class_3222 survivor && !survivor.method_29504()) {
            FinaleManager.recordEncounterSurvived(survivor);
        }
        this.method_5980(null);
        vanishSilently();
        closeApproaches = 0;
        // At least 6000, plus a random extra from method_43048(6000).
        encounterCooldown = 6000 + this.field_5974.method_43048(6000);
    }

    private void vanishSilently() {
        this.method_31472();
    }

    @Override
    public boolean method_5979(class_1936 world,
                               class_3730 spawnReason) {
        // Returns true for every world and spawn reason, without calling the parent check.
        return true;
    }

    @Override
    public boolean method_23734() {
        return false;
    }

    @Override
    protected float method_18394(class_4050 pose,
                                 class_4048 dimensions) {
        // 85% of dimensions.field_18068 for every pose.
        return dimensions.field_18068 * 0.85f;
    }
}
