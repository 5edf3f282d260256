// Stand-in for the host (Minecraft 1.20.1 HostileEntity), so the mod builds and runs without the game.
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26918() {
        return method_26827().method_26867(class_5134.field_23717).method_26867(class_5134.field_23721);
    }

    /** Natural spawns of hostile mobs need a light level of 7 or less. */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason,
                                       class_2338 pos, class_5819 random) {
        return world.method_22339(pos) <= 7;
    }

    @Override
    protected boolean method_23734() {
        return true;
    }
}
