// Stand-in for the host (Minecraft 1.20.1 Goal), so the mod builds and runs without the game.
package net.minecraft;

public abstract class class_1352 {
    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }
}
