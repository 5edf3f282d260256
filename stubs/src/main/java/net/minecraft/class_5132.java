// Stand-in for the host (Minecraft 1.20.1 DefaultAttributeContainer), so the mod builds and runs without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds base values only; unlike Minecraft's container, this stub has no getters such as getValue.
 */
public class class_5132 {
    final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = values;
    }

    public static class_5133 method_26861() {
        return new class_5133();
    }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }

        public class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.method_6169());
        }

        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(values));
        }
    }
}
