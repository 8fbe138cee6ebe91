/*
 * Hooks the start of a static brewing method that takes an item and cancels it when that item is
 * the portal bottle or the splash portal potion. The method body is skipped for just those two
 * items and runs unchanged for every other item.
 */
package net.branorex.mixin;

import net.branorex.item.ModItems;
import net.minecraft.class_1792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net/minecraft/class_1845$class_9665")
public class BrewingRecipeMixin {
    @Inject(method = "method_59706", at = @At("HEAD"), cancellable = true)
    private static void allowCustomBrewingItems(class_1792 item, CallbackInfo ci) {
        if (item == ModItems.PORTAL_BOTTLE || item == ModItems.SPLASH_PORTAL_POTION) {
            ci.cancel();
        }
    }
}
