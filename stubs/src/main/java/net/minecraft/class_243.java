// Stand-in for the host (Minecraft 1.20.1 Vec3d), so the mod builds and runs without the game.
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 o) {
        return method_1031(o.field_1352, o.field_1351, o.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1020(class_243 o) {
        return method_1031(-o.field_1352, -o.field_1351, -o.field_1350);
    }

    public class_243 method_1021(double f) {
        return method_18805(f, f, f);
    }

    public class_243 method_18805(double fx, double fy, double fz) {
        return new class_243(field_1352 * fx, field_1351 * fy, field_1350 * fz);
    }

    public double method_1033() {
        return Math.sqrt(method_1026(this));
    }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-4 ? field_1353 : method_1021(1.0 / length);
    }

    public double method_1026(class_243 o) {
        return field_1352 * o.field_1352 + field_1351 * o.field_1351 + field_1350 * o.field_1350;
    }

    public double method_1025(class_243 o) {
        class_243 d = method_1020(o);
        return d.method_1026(d);
    }

    /**
     * Rounds to two decimals here; the game's Vec3d prints each coordinate in full.
     */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350);
    }
}
