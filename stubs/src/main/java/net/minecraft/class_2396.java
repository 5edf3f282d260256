// Stand-in for the host (Minecraft 1.20.1 ParticleType), so the mod builds and runs without the game.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
}
