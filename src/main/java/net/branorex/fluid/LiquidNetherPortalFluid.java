/*
 * Defines a fluid whose still and flowing forms, bucket item and placed block all come from
 * ModFluids, with Still and Flowing subclasses that differ only in their source flag and level.
 * The shared base fixes most behaviour to constant results. One method chooses between 536870911
 * and 40 from per-dimension config flags, which are read on each call.
 */
package net.branorex.fluid;

import net.branorex.config.BranoRexConfig;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

public abstract class LiquidNetherPortalFluid extends class_3609 {

    @Override
    public class_3611 method_15751() {
        return ModFluids.STILL_LIQUID_NETHER_PORTAL;
    }

    @Override
    public class_3611 method_15750() {
        return ModFluids.FLOWING_LIQUID_NETHER_PORTAL;
    }

    @Override
    public class_1792 method_15774() {
        return ModFluids.LIQUID_NETHER_PORTAL_BUCKET;
    }

    @Override
    protected class_2680 method_15790(class_3610 state) {
        // The placed block's field_11278 property is set to the value method_15741 derives from
        // the fluid state.
        return ModFluids.LIQUID_NETHER_PORTAL_BLOCK.method_9564()
                .method_11657(class_2404.field_11278, method_15741(state));
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        // Treats the still and flowing forms as the same fluid, so each variant matches the other.
        return fluid == ModFluids.STILL_LIQUID_NETHER_PORTAL || fluid == ModFluids.FLOWING_LIQUID_NETHER_PORTAL;
    }

    @Override
    protected boolean method_15737(class_3218 world) {
        return false;
    }

    @Override
    protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
    }

    @Override
    public boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        return false;
    }

    @Override
    protected int method_15733(class_4538 world) {
        return 2;
    }

    @Override
    protected int method_15739(class_4538 world) {
        return 2;
    }

    @Override
    public int method_15789(class_4538 world) {
        BranoRexConfig cfg = BranoRexConfig.get();
        // If the world is not a class_1937, the pattern fails, isNether is false and the overworld
        // flag decides.
        boolean isNether = world instanceof class_1937 w && w.method_27983() == class_1937.field_25180;
        // Example: in a world whose key equals field_25180 with noGravityNether true this returns
        // 536870911, and with it false 40; since the config is read here each time, a reload takes
        // effect without restarting.
        return (isNether ? cfg.noGravityNether : cfg.noGravityOverworld) ? 536870911 : 40;
    }

    @Override
    protected float method_15784() {
        return 100.0f;
    }

    public static class Flowing extends LiquidNetherPortalFluid {

        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Adds field_15900 to flowing states so method_15779 can read it back; Still does not
            // override this and so lacks that property.
            builder.method_11667(field_15900);
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return false;
        }

        @Override
        public int method_15779(class_3610 state) {
            return state.method_11654(field_15900);
        }
    }

    public static class Still extends LiquidNetherPortalFluid {

        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }

        @Override
        public int method_15779(class_3610 state) {
            // Fixed at 8 because still states carry no field_15900 property to read.
            return 8;
        }
    }
}
