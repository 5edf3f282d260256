/*
 * Draws each FragmentEntity with a FragmentEntityModel whose parts come from FRAGMENT_LAYER,
 * always with one fixed texture.
 */
package com.norrilin.client;

import com.norrilin.client.model.FragmentEntityModel;
import com.norrilin.entity.FragmentEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class FragmentEntityRenderer extends class_927<FragmentEntity, FragmentEntityModel> {

    /**
     * Built from the the_last_player namespace and the fragment texture path; method_3931 hands
     * back this one instance for all entities.
     */
    private static final class_2960 TEXTURE = new class_2960("the_last_player", "textures/entity/fragment.png");
    /**
     * Must match the layer registered in NorriLinModClient, or the constructor's lookup finds
     * no model.
     */
    public static final class_5601 FRAGMENT_LAYER = new class_5601(new class_2960("the_last_player", "fragment"), "main");

    public FragmentEntityRenderer(class_5617.class_5618 context) {
        // The model is built once from the part found under FRAGMENT_LAYER and reused for every
        // FragmentEntity; the 0.4f differs from the 0.5f passed by the other two renderers.
        super(context, new FragmentEntityModel(context.method_32167(FRAGMENT_LAYER)), 0.4f);
    }

    @Override
    public class_2960 method_3931(FragmentEntity entity) {
        // The entity is ignored, so every fragment looks the same.
        return TEXTURE;
    }

    /**
     * Defers to method_4071.
     */
    protected boolean method_4055(FragmentEntity entity) {
        return super.method_4071(entity);
    }

    protected boolean method_3921(FragmentEntity entity) {
        // Matches method_4055 exactly: both return the superclass's method_4071 result.
        return super.method_4071(entity);
    }
}
