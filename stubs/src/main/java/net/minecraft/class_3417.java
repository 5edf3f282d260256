// Stand-in for the host (Minecraft 1.20.1 SoundEvents), so the mod builds and runs without the game.
package net.minecraft;

/**
 * Only these nine sounds exist here and none is registered, unlike the game, which registers every
 * vanilla sound.
 */
public class class_3417 {
    public static final class_3414 field_14575 = of("entity.wolf.growl");
    public static final class_3414 field_14713 = of("entity.enderman.scream");
    public static final class_3414 field_14718 = of("block.wood.place");
    public static final class_3414 field_14802 = of("block.portal.ambient");
    public static final class_3414 field_15009 = of("entity.bat.ambient");
    public static final class_3414 field_15053 = of("block.wood.step");
    public static final class_3414 field_15102 = of("block.fire.extinguish");
    public static final class_3414 field_15174 = of("entity.zombie.ambient");
    public static final class_3414 field_19344 = of("block.beacon.deactivate");

    static class_3414 of(String path) {
        return class_3414.method_47908(new class_2960("minecraft", path));
    }
}
