// Stand-in for the host (Minecraft 1.20.1 BlockHitResult), so the mod builds and runs without the game.
package net.minecraft;

public class class_3965 {
    private final class_2338 pos;

    public class_3965(class_2338 pos) {
        this.pos = pos;
    }

    public class_2338 method_17777() {
        return pos;
    }
}
