/*
 * Registers one entity type under branorex:splash_portal_potion, built from
 * SplashPortalPotionEntity's two-argument constructor with dimensions 0.25 by 0.25.
 */
package net.branorex.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModEntities {

    /**
     * This stays null until register runs, and SplashPortalPotionEntity's owner-taking constructor
     * reads it, so register must come first.
     */
    public static class_1299<SplashPortalPotionEntity> SPLASH_PORTAL_POTION;

    public static void register() {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266,
                class_2960.method_60655("branorex", "splash_portal_potion"));
        SPLASH_PORTAL_POTION = class_2378.method_39197(class_7923.field_41177, key,
                class_1299.class_1300.<SplashPortalPotionEntity>method_5903(SplashPortalPotionEntity::new, class_1311.field_17715)
                        .method_17687(0.25f, 0.25f)
                        .method_5905(key));
    }
}
