// Stand-in for the host (Minecraft 1.20.1 DirectionProperty), so the mod builds and runs without the game.
package net.minecraft;

public class class_2753 extends class_2754<class_2350> {
    class_2753(String name) {
        super(name);
    }
}
