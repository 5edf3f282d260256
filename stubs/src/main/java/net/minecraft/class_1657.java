// Stand-in for the host (Minecraft 1.20.1 PlayerEntity): inventory, messages and dropping items.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public abstract void method_7353(class_2561 message, boolean overlay);

    /** Throws the stack from the player's eyes along the look direction. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_243 eyes = method_33571();
        class_1542 item = new class_1542(method_37908(), eyes.field_1352, eyes.field_1351 - 0.3, eyes.field_1350, stack);
        item.method_6988();
        item.method_18799(method_5828(1f).method_1021(0.3));
        method_37908().method_8649(item);
        return item;
    }

    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        return 1.62f;
    }
}
