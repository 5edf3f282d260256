// Stand-in for the host (Minecraft 1.20.1 NbtList), so the mod builds and runs without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2499 extends class_2483<class_2520> {
    private final List<class_2520> items = new ArrayList<>();

    @Override
    public class_2520 get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, class_2520 element) {
        items.add(index, element);
    }

    @Override
    public String method_10714() {
        return items.toString();
    }
}
