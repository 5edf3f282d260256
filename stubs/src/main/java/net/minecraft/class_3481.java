// Stand-in for the host (Minecraft 1.20.1 BlockTags), so the mod builds and runs without the game.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_16443 = new class_6862<>(class_7923.field_41175.method_30517(), new class_2960("minecraft", "beds"));
}
