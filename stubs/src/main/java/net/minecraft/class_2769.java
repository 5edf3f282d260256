// Stand-in for the host (Minecraft 1.20.1 Property), so the mod builds and runs without the game.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;

    protected class_2769(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
