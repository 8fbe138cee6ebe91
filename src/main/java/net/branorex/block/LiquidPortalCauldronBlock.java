/*
 * Defines a block type that hands its parent constructor the shared BEHAVIOR_MAP, exposes a codec
 * that rebuilds it from settings, and answers two state queries with fixed values; ModBlocks
 * registers the one instance and fills the map.
 */
package net.branorex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2275;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5620;

public class LiquidPortalCauldronBlock extends class_2275 {

    /**
     * One map is shared by every instance, and entries are added to it in ModBlocks.register, so
     * that must run before any interaction here.
     */
    public static final class_5620.class_8821 BEHAVIOR_MAP = class_5620.method_32206("liquid_portal");
    public static final MapCodec<LiquidPortalCauldronBlock> CODEC = class_4970.method_54094(LiquidPortalCauldronBlock::new);

    public LiquidPortalCauldronBlock(class_4970.class_2251 settings) {
        super(settings, BEHAVIOR_MAP);
    }

    @Override
    protected MapCodec<? extends class_2275> method_53969() {
        return CODEC;
    }

    @Override
    public boolean method_32766(class_2680 state) {
        return true;
    }

    @Override
    protected double method_31615(class_2680 state) {
        // The same value comes back for every state, so no state property changes it.
        return 0.875D;
    }
}
