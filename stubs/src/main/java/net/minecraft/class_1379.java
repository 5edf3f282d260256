// Stand-in for the host (Minecraft 1.20.1 WanderAroundGoal): the mod's creatures need nothing of it, so it never starts.
package net.minecraft;

public class class_1379 extends class_1352 {
    public class_1379(class_1314 mob, double speed) {
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
