// Stand-in for the host (Minecraft 1.20.1 NbtCompound), so the mod builds and runs without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        Object previous = entries.put(key, element);
        return previous instanceof class_2520 e ? e : null;
    }

    /** The string under key, or "" when there is none. */
    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    public class_2520 method_10580(String key) {
        return entries.get(key) instanceof class_2520 e ? e : null;
    }

    @Override
    public String method_10714() {
        return entries.toString();
    }
}
