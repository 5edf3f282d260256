// Stand-in for the host (Minecraft 1.20.1 EntityRenderer): draws one kind of entity; the base draws only the label.
package net.minecraft;

import java.util.function.Function;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 ctx) {
    }

    public abstract class_2960 method_3931(T entity);

    /** A label is for a custom name, which no stand-in entity has. */
    protected boolean method_3921(T entity) {
        return false;
    }

    /**
     * Draws the entity at the stack's origin, asking buffers for a VertexConsumer per texture, and
     * returns whether a label was shown (the stand-in has no text, so it is only reported).
     */
    public boolean render(T entity, float tickDelta, class_4587 matrices, Function<class_2960, class_4588> buffers) {
        return method_3921(entity);
    }
}
