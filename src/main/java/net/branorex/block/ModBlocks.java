/*
 * Creates and registers the block branorex:liquid_portal_cauldron, then adds three handlers. A
 * LIQUID_NETHER_PORTAL_BUCKET used through class_5620.field_27775 places this block.
 * class_1802.field_8550 or field_8469 used on this block gives back a filled item and swaps the
 * block for class_2246.field_10593. register must run after ModFluids.register, because the first
 * put reads LIQUID_NETHER_PORTAL_BUCKET as its key at call time. The lambdas read
 * LIQUID_PORTAL_CAULDRON and ModItems.PORTAL_BOTTLE only when invoked.
 */
package net.branorex.block;

import net.branorex.fluid.ModFluids;
import net.branorex.item.ModItems;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5620;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {
    /**
     * This is null until register assigns it, and the first handler dereferences it when run.
     */
    public static LiquidPortalCauldronBlock LIQUID_PORTAL_CAULDRON;

    public static void register() {
        class_5321<class_2248> cauldronKey = class_5321.method_29179(class_7924.field_41254,
                class_2960.method_60655("branorex", "liquid_portal_cauldron"));
        // The same key goes to the registry and into the settings through method_63500, so both
        // carry one id. The settings are copied from class_2246.field_27098.
        LIQUID_PORTAL_CAULDRON = class_2378.method_39197(class_7923.field_41175, cauldronKey,
                new LiquidPortalCauldronBlock(class_4970.class_2251.method_9630(class_2246.field_27098)
                        .method_63500(cauldronKey)));

        // Register bucket → liquid portal cauldron in the empty-cauldron map
        class_5620.field_27775.comp_1982().put(ModFluids.LIQUID_NETHER_PORTAL_BUCKET,
                (state, world, pos, player, hand, stack) ->
                        class_5620.method_32207(world, pos, player, hand, stack,
                                LIQUID_PORTAL_CAULDRON.method_9564(), class_3417.field_15010));

        // Register empty bucket → liquid portal bucket interaction on liquid portal cauldron
        LiquidPortalCauldronBlock.BEHAVIOR_MAP.comp_1982().put(class_1802.field_8550,
                (state, world, pos, player, hand, stack) -> {
                    // When world.method_8608() is true, the handler returns success without
                    // touching the stack, the block or the stats. Every change below therefore
                    // happens only on the other side.
                    if (world.method_8608()) return class_1269.field_5812;
                    // The stack shrinks before the method_7960 check, so the check sees the stack
                    // after removal. When it is true the hand slot is replaced through
                    // method_6122. Otherwise the new item goes to the inventory through
                    // method_7398.
                    stack.method_7934(1);
                    class_1799 filled = new class_1799(ModFluids.LIQUID_NETHER_PORTAL_BUCKET);
                    if (stack.method_7960()) {
                        player.method_6122(hand, filled);
                    } else {
                        player.method_31548().method_7398(filled);
                    }
                    // The whole block is replaced at once, so a single use ends this block's map
                    // handlers at pos, whatever the held count was.
                    world.method_8501(pos, class_2246.field_10593.method_9564());
                    world.method_8396(null, pos, class_3417.field_15202, class_3419.field_15245, 1.0f, 1.0f);
                    // The stat increment comes last, and the same success value is returned on
                    // both paths.
                    player.method_7281(class_3468.field_15373);
                    return class_1269.field_5812;
                });

        // Register glass bottle → portal bottle interaction on liquid portal cauldron
        LiquidPortalCauldronBlock.BEHAVIOR_MAP.comp_1982().put(class_1802.field_8469,
                (state, world, pos, player, hand, stack) -> {
                    // Step for step this mirrors the bucket handler; only the item handed out and
                    // the sound differ.
                    if (world.method_8608()) return class_1269.field_5812;
                    stack.method_7934(1);
                    class_1799 bottle = new class_1799(ModItems.PORTAL_BOTTLE);
                    if (stack.method_7960()) {
                        player.method_6122(hand, bottle);
                    } else {
                        player.method_31548().method_7398(bottle);
                    }
                    // As with the bucket, one bottle resets the block at pos to
                    // class_2246.field_10593.
                    world.method_8501(pos, class_2246.field_10593.method_9564());
                    world.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0f, 1.0f);
                    player.method_7281(class_3468.field_15373);
                    return class_1269.field_5812;
                });
    }
}
