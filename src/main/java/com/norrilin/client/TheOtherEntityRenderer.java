/*
 * Draws each TheOtherEntity with a class_572 model built from THE_OTHER_LAYER and one fixed
 * texture.
 */
package com.norrilin.client;

import com.norrilin.entity.TheOtherEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

public class TheOtherEntityRenderer extends class_927<TheOtherEntity, class_572<TheOtherEntity>> {

    /**
     * Built from the the_last_player namespace and the_other texture path; method_3931 returns it
     * for any entity.
     */
    private static final class_2960 TEXTURE = new class_2960("the_last_player", "textures/entity/the_other.png");
    /**
     * Must match the layer registered in NorriLinModClient, or the constructor's lookup finds
     * no model.
     */
    public static final class_5601 THE_OTHER_LAYER = new class_5601(new class_2960("the_last_player", "the_other"), "main");

    public TheOtherEntityRenderer(class_5617.class_5618 context) {
        // Unlike the Echo and Fragment renderers, the model is a class_572 built directly from
        // THE_OTHER_LAYER, whose part data NorriLinModClient supplies through
        // class_572.method_32011.
        super(context, new class_572<>(context.method_32167(THE_OTHER_LAYER)), 0.5f);
    }

    @Override
    public class_2960 method_3931(TheOtherEntity entity) {
        // No entity state is consulted when choosing the texture.
        return TEXTURE;
    }

    /**
     * Defers to method_4071.
     */
    protected boolean method_4055(TheOtherEntity entity) {
        return super.method_4071(entity);
    }

    protected boolean method_3921(TheOtherEntity entity) {
        // Returns what method_4055 does, both taken from the superclass's method_4071.
        return super.method_4071(entity);
    }
}
