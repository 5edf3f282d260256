// Stand-in for the host (Minecraft 1.20.1 StatusEffect), so the mod builds and runs without the game.
package net.minecraft;

public class class_1291 {
    private final String id;

    class_1291(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
