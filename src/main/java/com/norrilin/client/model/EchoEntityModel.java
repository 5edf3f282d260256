/*
 * Defines and poses a thin humanoid for EchoEntity. getTexturedModelData builds six named parts
 * under one root on a 64 by 64 texture, and the constructor fetches those parts by name from the
 * baked root. method_2819 turns the head and swings the limbs each frame, and method_2828 draws
 * the whole tree from root.
 */
package com.norrilin.client.model;

import com.norrilin.entity.EchoEntity;

import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class EchoEntityModel extends class_583<EchoEntity> {

    /**
     * Only root is drawn; the other fields are handles to its children, used for posing.
     */
    private final class_630 root;
    private final class_630 head;
    private final class_630 body;
    private final class_630 rightArm;
    private final class_630 leftArm;
    private final class_630 rightLeg;
    private final class_630 leftLeg;

    public EchoEntityModel(class_630 root) {
        this.root = root;
        // Each name must match one added in getTexturedModelData.
        this.head = root.method_32086("head");
        this.body = root.method_32086("body");
        this.rightArm = root.method_32086("right_arm");
        this.leftArm = root.method_32086("left_arm");
        this.rightLeg = root.method_32086("right_leg");
        this.leftLeg = root.method_32086("left_leg");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        // Head: a 6 by 10 by 6 box lying wholly above its pivot (y -10 to 0), with the pivot 2
        // units above the body's top at y 0.
        root.method_32117("head",
            class_5606.method_32108().method_32101(0, 0)
                .method_32098(-3.0F, -10.0F, -3.0F, 6.0F, 10.0F, 6.0F, new class_5605(0.0F)),
            class_5603.method_32090(0.0F, -2.0F, 0.0F));

        root.method_32117("body",
            class_5606.method_32108().method_32101(0, 20)
                .method_32098(-2.0F, 0.0F, -1.5F, 4.0F, 16.0F, 3.0F, new class_5605(0.0F)),
            class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Arms are 28 units long, more than the 20-unit legs, and both use texture offset (24,
        // 20), so they show the same patch of the sheet.
        root.method_32117("right_arm",
            class_5606.method_32108().method_32101(24, 20)
                .method_32098(-1.0F, -1.0F, -1.0F, 2.0F, 28.0F, 2.0F, new class_5605(0.0F)),
            class_5603.method_32090(-3.5F, 1.0F, 0.0F));

        root.method_32117("left_arm",
            class_5606.method_32108().method_32101(24, 20)
                .method_32098(-1.0F, -1.0F, -1.0F, 2.0F, 28.0F, 2.0F, new class_5605(0.0F)),
            class_5603.method_32090(3.5F, 1.0F, 0.0F));

        // Legs pivot at y 16, which equals the body box's height measured from y 0, so they hang
        // from its lower end; both share texture offset (0, 40).
        root.method_32117("right_leg",
            class_5606.method_32108().method_32101(0, 40)
                .method_32098(-1.5F, 0.0F, -1.5F, 3.0F, 20.0F, 3.0F, new class_5605(0.0F)),
            class_5603.method_32090(-1.5F, 16.0F, 0.0F));

        root.method_32117("left_leg",
            class_5606.method_32108().method_32101(0, 40)
                .method_32098(-1.5F, 0.0F, -1.5F, 3.0F, 20.0F, 3.0F, new class_5605(0.0F)),
            class_5603.method_32090(1.5F, 16.0F, 0.0F));

        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(EchoEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Yaw and pitch arrive in degrees and are turned into radians; for example, a head yaw of
        // 90 becomes about 1.571.
        head.field_3675 = headYaw * ((float) Math.PI / 180F);
        head.field_3654 = headPitch * ((float) Math.PI / 180F);

        // Every limb angle is multiplied by limbDistance, so with limbDistance 0 all four limbs
        // rest at 0 whatever limbAngle is. Arms get half the leg amplitude, and the π offset makes
        // each arm swing with the opposite leg.
        rightArm.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * limbDistance * 0.5F;
        leftArm.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float) Math.PI) * limbDistance * 0.5F;
        rightLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float) Math.PI) * limbDistance;
        leftLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * limbDistance;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // The root holds every part as a child, so passing root alone draws the whole figure with
        // the given light, overlay and colour values.
        root.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}
