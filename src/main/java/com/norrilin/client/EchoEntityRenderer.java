/*
 * Draws each EchoEntity with an EchoEntityModel whose parts come from ECHO_LAYER, and gives every
 * entity the same texture.
 */
package com.norrilin.client;

import com.norrilin.client.model.EchoEntityModel;
import com.norrilin.entity.EchoEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class EchoEntityRenderer extends class_927<EchoEntity, EchoEntityModel> {

    /**
     * Built from the the_last_player namespace and the echo texture path; method_3931 returns this
     * one instance for every entity.
     */
    private static final class_2960 TEXTURE = new class_2960("the_last_player", "textures/entity/echo.png");
    /**
     * Must match the layer registered in NorriLinModClient, or the constructor's lookup finds
     * no model.
     */
    public static final class_5601 ECHO_LAYER = new class_5601(new class_2960("the_last_player", "echo"), "main");

    public EchoEntityRenderer(class_5617.class_5618 context) {
        // One model is built here from the part looked up under ECHO_LAYER, and this renderer uses
        // that single model for every EchoEntity it draws.
        super(context, new EchoEntityModel(context.method_32167(ECHO_LAYER)), 0.5f);
    }

    @Override
    public class_2960 method_3931(EchoEntity entity) {
        // The entity argument is not read, so no entity state can change the texture.
        return TEXTURE;
    }

    /**
     * Defers to method_4071.
     */
    protected boolean method_4055(EchoEntity entity) {
        return super.method_4071(entity);
    }

    protected boolean method_3921(EchoEntity entity) {
        // Gives the same answer as method_4055, since both return the superclass's method_4071
        // result for the entity.
        return super.method_4071(entity);
    }
}
