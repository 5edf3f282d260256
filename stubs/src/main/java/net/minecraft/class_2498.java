// Stand-in for the host (Minecraft 1.20.1 BlockSoundGroup), so the mod builds and runs without the game.
package net.minecraft;

public class class_2498 {
    public static final class_2498 WOOD = new class_2498("wood");
    public static final class_2498 STONE = new class_2498("stone");
    public static final class_2498 GRASS = new class_2498("grass");
    public static final class_2498 GLASS = new class_2498("glass");
    public static final class_2498 SOUL_SOIL = new class_2498("soul_soil");
    public static final class_2498 AMETHYST = new class_2498("amethyst_block");
    public static final class_2498 WOOL = new class_2498("wool");
    /**
     * Holds only the step sound; the game's group also has break, place, hit and fall.
     */
    private final class_3414 stepSound;

    private class_2498(String material) {
        this.stepSound = class_3417.of("block." + material + ".step");
    }

    public class_3414 method_10594() {
        return stepSound;
    }
}
