// Stand-in for the host (Minecraft 1.20.1 EntityAttribute), so the mod builds and runs without the game.
package net.minecraft;

public class class_1320 {
    private final String id;
    private final double defaultValue;

    public class_1320(String id, double defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public double method_6169() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return id;
    }
}
