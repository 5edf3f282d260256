// Stand-in for the host (Minecraft 1.20.1 MobEntity): goals, target, navigation and look control.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    protected void method_5959() {
    }

    /** A step along the path set by the last tick's goals, then this tick's target and goals; only a target goal drops a lost target. */
    @Override
    protected void method_6007() {
        if (method_31481() || method_37908().field_9236) return;
        navigation.tick();
        field_6185.tick();
        field_6201.tick();
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    protected boolean method_23734() {
        return false;
    }
}
