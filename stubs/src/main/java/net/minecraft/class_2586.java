// Stand-in for the host (Minecraft 1.20.1 BlockEntity), so the mod builds and runs without the game.
package net.minecraft;

public abstract class class_2586 {
    protected final class_2338 pos;

    protected class_2586(class_2338 pos) {
        this.pos = pos;
    }
}
