// Stand-in for the host (Minecraft 1.20.1 DefaultParticleType), so the mod builds and runs without the game.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    private final String id;

    class_2400(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
