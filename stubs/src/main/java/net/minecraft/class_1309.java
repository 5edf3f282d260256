// Stand-in for the host (Minecraft 1.20.1 LivingEntity): attributes, health, damage, status effects, sleep, limb swing.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Applies health, effects and damage directly, without the real class's checks.
 */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private float health;
    private boolean sleeping;
    /** Limb swing for the renderers: how far the limbs have swung, and how far they swing now. */
    public float limbAngle, limbDistance;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        (defaults != null ? defaults : method_26827().method_26866()).values
                .forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
        effects.values().removeIf(effect -> !effect.tick());
        double moved = Math.hypot(method_23317() - prevX, method_23321() - prevZ);
        limbDistance += ((float) Math.min(moved * 4, 1.0) - limbDistance) * 0.4f;
        limbAngle += limbDistance;
    }

    /** Movement and AI of a living entity; a mob's goals run here. */
    protected void method_6007() {
    }

    public class_5819 method_6051() {
        return field_5974;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public double method_26825(class_1320 attribute) {
        class_1324 instance = attributes.get(attribute);
        // A missing attribute gives its default here, while the real class throws.
        return instance == null ? attribute.method_6169() : instance.method_6194();
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public boolean method_29504() {
        return health <= 0;
    }

    public boolean method_6092(class_1293 effect) {
        // Replaces any effect of the same type outright, while the real method merges with it and
        // can refuse it.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_1291 type) {
        return effects.remove(type) != null;
    }

    public boolean method_6059(class_1291 type) {
        return effects.containsKey(type);
    }

    public boolean method_6113() {
        return sleeping;
    }

    public void method_18403(class_2338 bed) {
        sleeping = true;
    }

    public void method_18400() {
        sleeping = false;
    }

    /** Lowers health by the amount; at 0 the entity dies. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_31481() || method_29504()) return false;
        // Subtracts the raw amount, while the real method first applies armor, resistance and the
        // hurt cooldown.
        health = Math.max(0, health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    /** Death: a mob is removed from its world. */
    protected void method_6078(class_1282 source) {
        // Discarded at once here, while the real entity first plays its death animation.
        method_31472();
    }

    /** The default melee hit: ATTACK_DAMAGE to the target, as a mob attack. */
    public boolean method_6121(class_1297 target) {
        class_2378<class_8110> types = method_37908().method_30349().method_30530(class_7924.field_42534);
        class_6880<class_8110> mobAttack = types.method_40290(class_5321.method_29179(class_7924.field_42534, new class_2960("minecraft", "mob_attack")));
        return target.method_5643(new class_1282(mobAttack, this), (float) method_26825(class_5134.field_23721));
    }

    @Override
    protected float method_18378(class_4050 pose, class_4048 dimensions) {
        return method_18394(pose, dimensions);
    }

    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.85f;
    }
}
