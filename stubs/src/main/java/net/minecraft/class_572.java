// Stand-in for the host (Minecraft 1.20.1 BipedEntityModel): the two-armed, two-legged humanoid model.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    private final class_630 root, head, hat, rightArm, leftArm, rightLeg, leftLeg;

    public class_572(class_630 root) {
        this.root = root;
        head = root.method_32086("head");
        hat = root.method_32086("hat");
        rightArm = root.method_32086("right_arm");
        leftArm = root.method_32086("left_arm");
        rightLeg = root.method_32086("right_leg");
        leftLeg = root.method_32086("left_leg");
    }

    /** Head, hat, body, arms and legs on a 64x64 texture, moved down by pivotOffsetY. */
    public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        float y = pivotOffsetY;
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-4, -8, -4, 8, 8, 8, dilation), class_5603.method_32090(0, y, 0));
        root.method_32117("hat", class_5606.method_32108().method_32101(32, 0)
                .method_32098(-4, -8, -4, 8, 8, 8, dilation.add(0.5F)), class_5603.method_32090(0, y, 0));
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16)
                .method_32098(-4, 0, -2, 8, 12, 4, dilation), class_5603.method_32090(0, y, 0));
        root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16)
                .method_32098(-3, -2, -2, 4, 12, 4, dilation), class_5603.method_32090(-5, 2 + y, 0));
        root.method_32117("left_arm", class_5606.method_32108().method_32101(32, 48)
                .method_32098(-1, -2, -2, 4, 12, 4, dilation), class_5603.method_32090(5, 2 + y, 0));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16)
                .method_32098(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(-1.9F, 12 + y, 0));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(16, 48)
                .method_32098(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(1.9F, 12 + y, 0));
        return data;
    }

    /** Turns the head (and hat) to the look angles and swings opposite arms and legs with the walk. */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Only the head and the walk swing are posed here, and entity and animationProgress are
        // ignored, while the game's model also applies sneaking, riding, arm poses and idle arm
        // bobbing.
        head.field_3675 = headYaw * ((float) Math.PI / 180F);
        head.field_3654 = headPitch * ((float) Math.PI / 180F);
        hat.field_3675 = head.field_3675;
        hat.field_3654 = head.field_3654;
        float swing = limbAngle * 0.6662F;
        rightArm.field_3654 = (float) Math.cos(swing + Math.PI) * limbDistance;
        leftArm.field_3654 = (float) Math.cos(swing) * limbDistance;
        rightLeg.field_3654 = (float) Math.cos(swing) * 1.4F * limbDistance;
        leftLeg.field_3654 = (float) Math.cos(swing + Math.PI) * 1.4F * limbDistance;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        root.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
