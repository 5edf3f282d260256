// Stand-in for the host (Minecraft 1.20.1 ChestBlockEntity), so the mod builds and runs without the game.
package net.minecraft;

public class class_2595 extends class_2586 {
    private final class_1799[] slots = new class_1799[27];

    public class_2595(class_2338 pos) {
        super(pos);
        java.util.Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
