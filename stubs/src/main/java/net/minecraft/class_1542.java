// Stand-in for the host (Minecraft 1.20.1 ItemEntity): a dropped stack, picked up by a player who touches it once its delay is over.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public void method_6988() {
        pickupDelay = 10;
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (pickupDelay > 0) {
            pickupDelay--;
            return;
        }
        for (class_1657 player : method_37908().method_8390(class_1657.class, method_5829().method_1014(1.0), p -> true)) {
            if (!player.method_29504() && player.method_31548().method_7394(stack)) {
                method_31472();
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "item " + stack + " at " + method_19538();
    }
}
