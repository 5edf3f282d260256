/*
 * A hostile melee mob that stays put until it has a target, then plays a one-time reveal of sounds
 * and particles and lets its goals chase. On each server-side call, method_5773 first counts down
 * dodgeCooldown. While the mob is unrevealed, a player within 32 blocks who is beyond 4 blocks and
 * aims almost exactly at it makes it jump 4 to 8 blocks sideways instead. The fields revealed,
 * revealTicks and dodgeCooldown carry this state between calls. A successful hit on a player
 * applies three effects to the player, clears the target and applies one effect to the mob itself.
 */
package com.norrilin.entity;

import com.norrilin.sound.ModSounds;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class EchoEntity extends class_1588 implements ModHostileMarker {

    /**
     * Compared against the dot product of two unit vectors, so 0.995 means within about 5.7
     * degrees of the look direction.
     */
    private static final double DODGE_DOT_THRESHOLD = 0.995;
    private static final double DETECTION_RANGE = 32.0;
    /**
     * Squared, so 16 means 4 blocks; a dodge only happens when the player is farther than that.
     */
    private static final double MELEE_RANGE_SQUARED = 16.0;

    private boolean revealed = false;
    private int revealTicks = 0;
    private int dodgeCooldown = 0;

    public EchoEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 22.0)
            .method_26868(class_5134.field_23719, 0.28)
            .method_26868(class_5134.field_23721, 4.0)
            .method_26868(class_5134.field_23717, 10.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2, false));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below needs the class_3218 binding, so the method stops here on the other
        // side.
        if (this.method_37908().field_9236 || !(this.method_37908() instanceof class_3218 world)) return;

        if (this.dodgeCooldown > 0) this.dodgeCooldown--;

        if (!revealed) {
            class_1657 nearest = world.method_18460(this, DETECTION_RANGE);

            // All four conditions must hold. After a dodge, dodgeCooldown is 60, so the next dodge
            // needs 60 more calls of this method.
            if (nearest != null && this.dodgeCooldown <= 0
                    && this.method_5858(nearest) > MELEE_RANGE_SQUARED
                    && isAimedAtPrecisely(nearest)) {
                dodgeAway(world);
                // Returning skips target handling for this call, so a dodge and a reveal never
                // happen in the same call.
                return;
            }
        }

        class_1309 target = this.method_5968();

        // Losing the target clears revealed, so the next target triggers the full reveal again.
        if (target == null) {
            this.revealed = false;
            this.method_5942().method_6340();
            this.method_18799(class_243.field_1353);

            return;
        }

        // The reveal runs once per target acquisition. Later calls take the else branch and count
        // revealTicks down from 20.
        if (!revealed) {
			revealed = true;
			revealTicks = 20;

			this.method_6016(class_1294.field_5905);
			if (target instanceof class_1657 player) {
				// The first sound is taken from the block state below the player's position and
				// played at the mob before the mod's own jumpscare sound.
				class_2680 blockUnderPlayer = world.method_8320(player.method_24515().method_10074());
				world.method_8396(null, this.method_24515(), blockUnderPlayer.method_26231().method_10594(), class_3419.field_15251, 1.2f, 0.9f);
			}
			world.method_8396(null, this.method_24515(), ModSounds.ECHO_REVEAL_JUMPSCARE, class_3419.field_15251, 1.6f, 1.0f);
			world.method_14199(class_2398.field_11251, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 8, 0.2, 0.4, 0.2, 0.01);
		} else {
			revealTicks--;
			if (revealTicks <= 0 && this.method_5968() == null) {
				revealed = false;
			}
		}

		// While unrevealed, this stop and zero velocity are applied on every call, so the movement
		// goals cannot carry it until a target appears.
		if (!revealed) {
			this.method_5942().method_6340();
			this.method_18799(class_243.field_1353);
		}
	}

    private boolean isAimedAtPrecisely(class_1657 player) {
        // Normalized vector from the player's point to the mob's point, dotted with the player's
        // look vector; 1.0 would be dead centre.
        class_243 toMe = this.method_33571().method_1020(player.method_33571()).method_1029();
        class_243 look = player.method_5828(1.0F);
        return toMe.method_1026(look) >= DODGE_DOT_THRESHOLD;
    }

    private void dodgeAway(class_3218 world) {
        world.method_14199(class_2398.field_11251, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                10, 0.2, 0.4, 0.2, 0.02);
        world.method_8396(null, this.method_24515(), class_3417.field_15009,
                class_3419.field_15251, 0.6f, 1.6f);

        // Angle is uniform over 0 to 2π and distance over 4 to 8, with Y unchanged; for example,
        // angle π/2 and distance 6 move it 6 along +Z.
        double angle = this.field_5974.method_43058() * Math.PI * 2;
        double dist = 4.0 + this.field_5974.method_43058() * 4.0;
        double newX = this.method_23317() + Math.cos(angle) * dist;
        double newZ = this.method_23321() + Math.sin(angle) * dist;
        this.method_5808(newX, this.method_23318(), newZ, this.method_36454(), this.method_36455());

        // Sets the effect for 30 and the cooldown for 60 in the same step, so the effect ends
        // before another dodge is allowed.
        this.method_6092(new class_1293(class_1294.field_5905, 30, 0, false, false));
        dodgeCooldown = 60;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Extra effects apply only to players and only when the parent attack succeeded; clearing
        // the target afterwards makes the next method_5773 call take the no-target path.
        boolean success = super.method_6121(target);
        if (success && target instanceof class_1657 player) {
            player.method_6092(new class_1293(class_1294.field_38092, 100, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5909, 100, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5916, 60, 0, false, false));
            this.method_5980(null);
            this.method_6092(new class_1293(class_1294.field_5904, 40, 2, false, false));
        }
        return success;
    }
}
