/*
 * Sets up the client side: registers part data for three model layers and a renderer factory for
 * each of the three entity types, installs the overlay's tick and HUD hooks, and listens on the
 * jumpscare channel for effect bytes.
 */
package com.norrilin.client;

import com.norrilin.client.model.EchoEntityModel;
import com.norrilin.client.model.FragmentEntityModel;
import com.norrilin.entity.ModEntities;
import com.norrilin.network.ModNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_572;

public class NorriLinModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Each layer constant is the one the matching renderer's constructor looks up, so the two
        // must stay paired. THE_OTHER's data is built inline from class_572.method_32011 with
        // field_27715 and 0.0F on a 64 by 64 sheet.
        EntityModelLayerRegistry.registerModelLayer(
            TheOtherEntityRenderer.THE_OTHER_LAYER,
            () -> class_5607.method_32110(
                class_572.method_32011(class_5605.field_27715, 0.0F),
                64, 64));

        EntityModelLayerRegistry.registerModelLayer(
            FragmentEntityRenderer.FRAGMENT_LAYER,
            FragmentEntityModel::getTexturedModelData);

        EntityModelLayerRegistry.registerModelLayer(
            EchoEntityRenderer.ECHO_LAYER,
            EchoEntityModel::getTexturedModelData);

        // Each constructor reference receives a context and builds its model from a layer
        // registered above.
        EntityRendererRegistry.register(ModEntities.THE_OTHER, TheOtherEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.FRAGMENT, FragmentEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ECHO, EchoEntityRenderer::new);

        JumpscareOverlay.register();

        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.JUMPSCARE_CHANNEL,
            (client, handler, buf, responseSender) -> {
                // readByte is signed, so a value from 128 to 255 arrives negative, and
                // JumpscareOverlay never draws a negative effect.
                int effectType = buf.readByte();
                // The receiver runs off the client thread; execute moves trigger onto it, and
                // since the byte is already read, the task holds only the int, not the buffer.
                client.execute(() -> JumpscareOverlay.trigger(effectType));
            });
    }
}
