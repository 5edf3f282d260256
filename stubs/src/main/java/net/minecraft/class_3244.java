// Stand-in for the host (Minecraft 1.20.1 ServerPlayNetworkHandler), so the mod builds and runs without the game.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }
}
