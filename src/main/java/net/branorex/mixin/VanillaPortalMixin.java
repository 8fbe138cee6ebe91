/*
 * Hooks the start of the entity portal-use method and cancels it when disableVanillaPortals is on
 * and the portal reports the one portal kind compared here. Other portal kinds, and every portal
 * while the option is off, go through unchanged.
 */
package net.branorex.mixin;

import net.branorex.config.BranoRexConfig;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_9797;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels entity use of vanilla portals when disableVanillaPortals is enabled
 * in the config.
 */
@Mixin(class_1297.class)
public class VanillaPortalMixin {

    @Inject(method = "method_60697", at = @At("HEAD"), cancellable = true)
    private void onTryUsePortal(class_9797 portal, class_2338 pos, CallbackInfo ci) {
        // The config flag is checked first, so the portal is not queried at all while the option
        // is off.
        if (BranoRexConfig.get().disableVanillaPortals
                && portal.method_60778() == class_9797.class_9798.field_52061) {
            ci.cancel();
        }
    }
}
