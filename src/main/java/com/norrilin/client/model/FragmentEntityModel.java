/*
 * Defines and poses a hunched humanoid for FragmentEntity. getTexturedModelData builds six named
 * parts under one root on a 64 by 48 texture, with head and body tilted forward at rest. The
 * constructor fetches the parts by name, method_2819 re-poses the head and limbs each frame while
 * keeping the head's tilt, and method_2828 draws everything from root.
 */
package com.norrilin.client.model;

import com.norrilin.entity.FragmentEntity;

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

public class FragmentEntityModel extends class_583<FragmentEntity> {

    /**
     * Only root is drawn. body is fetched but never posed in method_2819, so it keeps the 0.3F
     * tilt set in getTexturedModelData.
     */
    private final class_630 root;
    private final class_630 head;
    private final class_630 body;
    private final class_630 rightArm;
    private final class_630 leftArm;
    private final class_630 rightLeg;
    private final class_630 leftLeg;

    public FragmentEntityModel(class_630 root) {
        this.root = root;
        // These names must match those added in getTexturedModelData.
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

        // Head — bowed forward
        root.method_32117("head",
            class_5606.method_32108().method_32101(0, 0)
                .method_32098(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new class_5605(0.0F)),
            class_5603.method_32091(0.0F, -2.0F, -1.5F, 0.35F, 0.0F, 0.0F));

        // Body — slightly bent
        root.method_32117("body",
            class_5606.method_32108().method_32101(20, 20)
                .method_32098(-4.0F, 0.0F, -2.5F, 8.0F, 12.0F, 5.0F, new class_5605(0.0F)),
            class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.3F, 0.0F, 0.0F));

        // Arms — long and limp, hanging low
        root.method_32117("right_arm",
            class_5606.method_32108().method_32101(44, 20)
                .method_32098(-2.0F, -2.0F, -2.0F, 4.0F, 20.0F, 4.0F, new class_5605(0.0F)),
            class_5603.method_32090(-5.5F, 1.0F, 0.0F));

        // Both arms share texture offset (44, 20) and are 20 units long, 8 more than the legs.
        root.method_32117("left_arm",
            class_5606.method_32108().method_32101(44, 20)
                .method_32098(-2.0F, -2.0F, -2.0F, 4.0F, 20.0F, 4.0F, new class_5605(0.0F)),
            class_5603.method_32090(5.5F, 1.0F, 0.0F));

        // Legs — slightly staggered
        root.method_32117("right_leg",
            class_5606.method_32108().method_32101(0, 20)
                .method_32098(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new class_5605(0.0F)),
            class_5603.method_32090(-2.0F, 12.0F, 0.5F));

        // Legs pivot at y 12, the body box's height, and are shifted in z by +0.5 and -0.5 for the
        // staggered stance; both use texture offset (0, 20).
        root.method_32117("left_leg",
            class_5606.method_32108().method_32101(0, 20)
                .method_32098(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new class_5605(0.0F)),
            class_5603.method_32090(2.0F, 12.0F, -0.5F));

        // The sheet is 64 by 48, shorter than the Echo model's 64 by 64, so texture offsets here
        // must fit within 48 rows.
        return class_5607.method_32110(modelData, 64, 48);
    }

    @Override
    public void method_2819(FragmentEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Degrees become radians, as in the Echo model.
        head.field_3675 = headYaw * ((float) Math.PI / 180F);
        // The added 0.35F matches the head's resting tilt in getTexturedModelData. This line
        // overwrites field_3654 on every call, so without it the bow would vanish once the model
        // is posed; for example, headPitch 0 gives 0.35 rad, about 20 degrees.
        head.field_3654 = headPitch * ((float) Math.PI / 180F) + 0.35F;

        // Unlike in the Echo model, the arms swing at full limbDistance, the same amplitude as the
        // legs. The π offset pairs each arm with the opposite leg, and limbDistance 0 leaves all
        // four limbs at 0.
        rightArm.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * limbDistance;
        leftArm.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float) Math.PI) * limbDistance;
        rightLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float) Math.PI) * limbDistance;
        leftLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * limbDistance;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // Drawing root draws all its children, including the unposed body with its fixed tilt.
        root.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}
