// Stand-in for the host (Minecraft 1.20.1 ParticleTypes), so the mod builds and runs without the game.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11203 = new class_2400("poof");
    public static final class_2400 field_11231 = new class_2400("angry_villager");
    public static final class_2400 field_11237 = new class_2400("large_smoke");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_23114 = new class_2400("soul");
    public static final class_2400 field_23956 = new class_2400("white_ash");
}
