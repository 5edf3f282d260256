// Stand-in for the host (Minecraft 1.20.1 EnumProperty), so the mod builds and runs without the game.
package net.minecraft;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    protected class_2754(String name) {
        super(name);
    }
}
