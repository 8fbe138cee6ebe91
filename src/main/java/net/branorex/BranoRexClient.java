/*
 * Registers client-side rendering when the game client starts: the liquid nether portal fluid pair
 * gets one fluid renderer and the splash portal potion entity gets an entity renderer, then a log
 * line confirms startup.
 */
package net.branorex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.branorex.entity.ModEntities;
import net.branorex.fluid.ModFluids;
import net.minecraft.class_2960;
import net.minecraft.class_953;

public class BranoRexClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The still and flowing fluids share one handler that uses the block/nether_portal texture
        // for both sprites, tinted by 0x9900CC.
        FluidRenderHandlerRegistry.INSTANCE.register(
                ModFluids.STILL_LIQUID_NETHER_PORTAL,
                ModFluids.FLOWING_LIQUID_NETHER_PORTAL,
                new SimpleFluidRenderHandler(
                        class_2960.method_60655("minecraft", "block/nether_portal"),
                        class_2960.method_60655("minecraft", "block/nether_portal"),
                        0x9900CC
                )
        );

        EntityRendererRegistry.register(ModEntities.SPLASH_PORTAL_POTION, class_953::new);

        BranoRex.LOGGER.info("BranoRex client initialized!");
    }
}
