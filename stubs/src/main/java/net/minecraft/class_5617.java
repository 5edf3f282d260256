// Stand-in for the host (Minecraft 1.20.1 EntityRendererFactory): makes an entity renderer from the client's context.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    class class_5618 {
        /** Bakes the layout registered for the layer into a new ModelPart tree. */
        public class_630 method_32167(class_5601 layer) {
            EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.getProvider(layer);
            if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
            return provider.createModelData().bake();
        }
    }
}
