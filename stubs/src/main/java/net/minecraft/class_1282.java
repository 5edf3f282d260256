// Stand-in for the host (Minecraft 1.20.1 DamageSource), so the mod builds and runs without the game.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    /** The death message from the type's message id, as the language files give it. */
    public String method_5506(class_1309 killed) {
        String key = "death.attack." + type.comp_349().comp_1242();
        return String.format(class_2477.method_10517().method_4679(key), killed.getName(),
                attacker == null ? "" : attacker.getName());
    }
}
