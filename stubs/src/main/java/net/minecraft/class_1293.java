// Stand-in for the host (Minecraft 1.20.1 StatusEffectInstance), so the mod builds and runs without the game.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() {
        return type;
    }

    /** Counts one tick down; false once the effect has run out. */
    boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        return type + " " + duration + " ticks, amplifier " + amplifier;
    }
}
