/*
 * Registers the liquid nether portal content in a fixed order: the still and flowing fluids, then
 * a class_2404 block wrapping the still fluid, then a class_1755 bucket for the same fluid. Later
 * steps read fields set by earlier ones, so the order cannot change. All four public fields stay
 * null until register runs. ModBlocks.register reads LIQUID_NETHER_PORTAL_BUCKET as a map key, so
 * it must come after.
 */
package net.branorex.fluid;

import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2404;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModFluids {

    public static class_3609 STILL_LIQUID_NETHER_PORTAL;
    public static class_3609 FLOWING_LIQUID_NETHER_PORTAL;
    public static class_2404 LIQUID_NETHER_PORTAL_BLOCK;
    public static class_1755 LIQUID_NETHER_PORTAL_BUCKET;

    public static void register() {
        STILL_LIQUID_NETHER_PORTAL = class_2378.method_10230(class_7923.field_41173,
                class_2960.method_60655("branorex", "liquid_nether_portal"),
                new LiquidNetherPortalFluid.Still());

        FLOWING_LIQUID_NETHER_PORTAL = class_2378.method_10230(class_7923.field_41173,
                class_2960.method_60655("branorex", "flowing_liquid_nether_portal"),
                new LiquidNetherPortalFluid.Flowing());

        // The block shares the path liquid_nether_portal with the still fluid but goes into
        // field_41175 rather than field_41173, so the two ids do not collide.
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254,
                class_2960.method_60655("branorex", "liquid_nether_portal"));
        // The settings are copied from class_2246.field_10382 and given blockKey, the same key the
        // registry receives.
        LIQUID_NETHER_PORTAL_BLOCK = class_2378.method_39197(class_7923.field_41175, blockKey,
                new class_2404(STILL_LIQUID_NETHER_PORTAL,
                        class_4970.class_2251.method_9630(class_2246.field_10382)
                                .method_63500(blockKey)));

        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197,
                class_2960.method_60655("branorex", "liquid_nether_portal_bucket"));
        // The item passes 1 to method_7889 and class_1802.field_8550 to method_7896. field_8550 is
        // also the key under which ModBlocks registers the handler that gives back this bucket.
        LIQUID_NETHER_PORTAL_BUCKET = class_2378.method_39197(class_7923.field_41178, itemKey,
                new class_1755(STILL_LIQUID_NETHER_PORTAL,
                        new class_1792.class_1793()
                                .method_7889(1)
                                .method_7896(class_1802.field_8550)
                                .method_63686(itemKey)));
    }
}
