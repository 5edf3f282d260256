// Stand-in for the host (Minecraft 1.20.1 LivingEntityRenderer): poses the entity's model and draws it with the renderer's texture.
package net.minecraft;

import java.util.function.Function;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    /** Full brightness and the plain overlay. */
    private static final int LIGHT = 0xF000F0, OVERLAY = 0xA0000;

    protected final M model;

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
    }

    /** The overloads act as one method: the label check starts at the most specific one. */
    @Override
    protected boolean method_3921(T entity) {
        return method_4055(entity);
    }

    protected boolean method_4055(T entity) {
        return super.method_3921(entity);
    }

    /**
     * Model space is 1/16 block, y down, feet at y 24. The stand-in entities have no body yaw apart
     * from their yaw, so the body stays unturned and the head takes the entity's yaw and pitch.
     */
    @Override
    public boolean render(T entity, float tickDelta, class_4587 matrices, Function<class_2960, class_4588> buffers) {
        matrices.push();
        matrices.scale(-1, -1, 1);
        matrices.translate(0, -1.501, 0);
        model.method_2819(entity, entity.limbAngle, entity.limbDistance, entity.field_6012 + tickDelta,
                entity.method_36454(), entity.method_36455());
        model.method_2828(matrices, buffers.apply(method_3931(entity)), LIGHT, OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
        matrices.pop();
        return super.render(entity, tickDelta, matrices, buffers);
    }
}
