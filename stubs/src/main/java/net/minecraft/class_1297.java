// Stand-in for the host (Minecraft 1.20.1 Entity): position, rotation, velocity, command tags and the base tick.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/**
 * Holds position, rotation, velocity and command tags in plain fields and runs a simplified fall
 * in its tick.
 */
public abstract class class_1297 {
    protected final class_5819 field_5974 = class_5819.method_43047();
    public int field_6012;
    private final class_1299<?> type;
    private class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> commandTags = new HashSet<>();
    private double x, y, z;
    /** Where the entity stood a tick ago, for limb swing. */
    public double prevX, prevZ;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** Ages the entity and, for all but players (whom the host moves), applies velocity and gravity. */
    public void method_5773() {
        // Unlike the real Entity tick, this moves non-players itself with fixed drag and gravity
        // and discards them below y -128.
        field_6012++;
        prevX = x;
        prevZ = z;
        if (this instanceof class_1657) return;
        double vy = velocity.field_1351;
        class_2338 below = class_2338.method_49637(x, y - 0.01, z);
        if (world.method_8320(below).method_26215()) {
            vy = vy * 0.98 - 0.08;
        } else if (vy < 0) {
            vy = 0;
            y = below.method_10264() + 1;
        }
        x += velocity.field_1352;
        y += vy;
        z += velocity.field_1350;
        velocity = new class_243(velocity.field_1352 * 0.6, vy, velocity.field_1350 * 0.6);
        if (y < -128) method_31472();
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    /** Moves the entity into another world (the entity lists are the world's part). */
    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public UUID method_5667() {
        return uuid;
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    public boolean method_5738(String tag) {
        return commandTags.remove(tag);
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, y + method_5751(), z);
    }

    public float method_5751() {
        return method_18378(class_4050.field_18076, type.method_18386());
    }

    protected float method_18378(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.85f;
    }

    /** The unit look vector of the entity's yaw and pitch. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here, while the real method interpolates the previous and current
        // rotation.
        double f = pitch * Math.PI / 180.0;
        double g = -yaw * Math.PI / 180.0;
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        // The real setter does not clamp, but this stub keeps pitch within -90 to 90.
        this.pitch = Math.max(-90f, Math.min(90f, pitch));
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.prevX = x;
        this.prevZ = z;
        method_36456(yaw);
        method_36457(pitch);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public class_238 method_5829() {
        class_4048 d = type.method_18386();
        return new class_238(x - d.field_18067 / 2, y, z - d.field_18067 / 2, x + d.field_18067 / 2, y + d.field_18068, z + d.field_18067 / 2);
    }

    public double method_5858(class_1297 other) {
        return method_19538().method_1025(other.method_19538());
    }

    /** Removes the entity from its world at once. */
    public void method_31472() {
        if (removed) return;
        removed = true;
        world.removeEntity(this);
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** The display name: the type's name from the language files. */
    public String getName() {
        // Returns a plain String, while the real method returns a Text and prefers any custom
        // name.
        return class_2477.method_10517().method_4679(type.method_5882());
    }

    @Override
    public String toString() {
        return type + " " + method_19538();
    }
}
