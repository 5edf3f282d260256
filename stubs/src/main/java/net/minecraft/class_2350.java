// Stand-in for the host (Minecraft 1.20.1 Direction, the two values the stand-in uses), so the mod builds and runs without the game.
package net.minecraft;

public enum class_2350 {
    field_11043("north"), field_11035("south");

    private final String name;

    class_2350(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
