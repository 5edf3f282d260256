// Stand-in for the host (Minecraft 1.20.1 PlayerInventory): 36 slots.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1657 player;
    public final class_1799[] field_7547 = new class_1799[36];

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(field_7547, class_1799.field_8037);
    }

    /** Puts the stack in the first empty slot; false when every slot is taken. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < field_7547.length; i++) {
            if (field_7547[i].method_7960()) {
                field_7547[i] = stack;
                if (player.method_5682() != null) player.method_5682().log("[item] " + player.getName() + " got " + stack);
                return true;
            }
        }
        return false;
    }
}
