// Stand-in for the host (Minecraft 1.20.1 DamageType), so the mod builds and runs without the game.
package net.minecraft;

/** A damage type as its data file gives it: the message id and the exhaustion. */
public record class_8110(String comp_1242, float comp_1244) {
}
