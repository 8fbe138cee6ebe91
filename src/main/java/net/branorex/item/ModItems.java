/*
 * Registers the mod's three items in the item registry and stores each result in a public static
 * field. The creative tab, the brewing mixin and other classes read those fields. They stay null
 * until register() runs, so it must be called before any of those readers. Stack limits for the
 * bottle and splash potion are read from BranoRexConfig.get() once, here, and passed as plain
 * ints. Changing the config afterwards does not resize already-registered items.
 */
package net.branorex.item;

import net.branorex.config.BranoRexConfig;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9791;
import net.minecraft.class_9792;
import net.minecraft.class_9793;

public class ModItems {

    /**
     * Assigned from the value returned by registration, not from the constructed item directly.
     */
    public static class_1792 PORTAL_BOTTLE;
    public static class_1792 SPLASH_PORTAL_POTION;
    public static class_1792 PORTAL_MUSIC_DISC;

    public static void register() {
        class_5321<class_1792> portalBottleKey = class_5321.method_29179(class_7924.field_41197,
                class_2960.method_60655("branorex", "portal_bottle"));
        // The same portalBottleKey is passed both to the settings and to registration, so each
        // item's settings carry the key it is registered under.
        PORTAL_BOTTLE = class_2378.method_39197(class_7923.field_41178, portalBottleKey,
                new PortalBottleItem(new class_1792.class_1793()
                        .method_7889(BranoRexConfig.get().portalBottleMaxStack)
                        .method_63686(portalBottleKey)));

        class_5321<class_1792> splashPortalKey = class_5321.method_29179(class_7924.field_41197,
                class_2960.method_60655("branorex", "splash_portal_potion"));
        SPLASH_PORTAL_POTION = class_2378.method_39197(class_7923.field_41178, splashPortalKey,
                new SplashPortalPotionItem(new class_1792.class_1793()
                        .method_7889(BranoRexConfig.get().splashPotionMaxStack)
                        .method_63686(splashPortalKey)));

        // Jukebox song referenced by the disc.
        class_5321<class_9793> portalSongKey = class_5321.method_29179(class_7924.field_52176,
                class_2960.method_60655("branorex", "portal"));

        class_5321<class_1792> portalDiscKey = class_5321.method_29179(class_7924.field_41197,
                class_2960.method_60655("branorex", "portal_music_disc"));
        // The disc is a plain item limited to one per stack. Its component is built from
        // portalSongKey, so it refers to the song by registry key rather than holding a song
        // object.
        PORTAL_MUSIC_DISC = class_2378.method_39197(class_7923.field_41178, portalDiscKey,
                new class_1792(new class_1792.class_1793()
                        .method_7889(1)
                        .method_7894(class_1814.field_8903)
                        .method_57349(class_9334.field_52175, new class_9792(new class_9791(portalSongKey)))
                        .method_63686(portalDiscKey)));
    }
}
