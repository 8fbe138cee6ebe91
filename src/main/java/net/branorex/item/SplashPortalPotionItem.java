/*
 * Makes the splash portal potion usable as a thrown item. Use is refused while
 * enableSplashPortalPotion is off or the held stack is on cooldown. Otherwise a sound plays, and
 * on the non-client side a SplashPortalPotionEntity is spawned, launched from the user's rotation
 * and a configured cooldown is started. One item is then removed unless the user's field_7477
 * ability flag is set.
 */
package net.branorex.item;

import net.branorex.config.BranoRexConfig;
import net.branorex.entity.SplashPortalPotionEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SplashPortalPotionItem extends class_1792 {
    public SplashPortalPotionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!BranoRexConfig.get().enableSplashPortalPotion) {
            return class_1269.field_5814;
        }
        // The cooldown check comes before the sound and spawn, so a use during cooldown has no
        // effect at all.
        if (user.method_7357().method_7904(user.method_5998(hand))) {
            return class_1269.field_5814;
        }

        class_1799 itemStack = user.method_5998(hand);
        // With random value r the pitch is 0.4 / (0.4r + 0.8). For example, r = 0 gives 0.5 and r
        // = 0.5 gives 0.4.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14910, class_3419.field_15248,
                0.5f, 0.4f / (world.method_8409().method_43057() * 0.4f + 0.8f));

        if (!world.method_8608()) {
            // The entity receives itemStack.method_7972() rather than the held stack itself, so
            // the shrink below acts on the user's stack alone.
            SplashPortalPotionEntity portalPotion = new SplashPortalPotionEntity(world, user, itemStack.method_7972());
            portalPotion.method_24919(user, user.method_36455(), user.method_36454(), -20.0f, 0.5f, 1.0f);
            world.method_8649(portalPotion);
            user.method_7357().method_62835(itemStack, BranoRexConfig.get().splashPotionCooldown);
        }

        if (!user.method_31549().field_7477) {
            itemStack.method_7934(1);
        }

        return class_1269.field_5812;
    }
}
