// Stand-in for the host (Minecraft 1.20.1 Box), so the mod builds and runs without the game.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    /**
     * The game's Box sorts each pair into min and max; this one keeps the corners as given.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_1323 = minX;
        field_1322 = minY;
        field_1321 = minZ;
        field_1320 = maxX;
        field_1325 = maxY;
        field_1324 = maxZ;
    }

    public class_238 method_1014(double d) {
        return new class_238(field_1323 - d, field_1322 - d, field_1321 - d, field_1320 + d, field_1325 + d, field_1324 + d);
    }

    public boolean method_994(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325
                && field_1325 > o.field_1322 && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }
}
