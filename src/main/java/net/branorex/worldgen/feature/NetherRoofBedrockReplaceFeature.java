/*
 * When replaceNetherRoofBedrock is set, this turns class_2246.field_9987 blocks into the default
 * state of ModFluids.LIQUID_NETHER_PORTAL_BLOCK. It works on a band just under the top Y, in each
 * of the 256 columns of the chunk that holds the context origin.
 */
package net.branorex.worldgen.feature;

import com.mojang.serialization.Codec;

import net.branorex.config.BranoRexConfig;
import net.branorex.fluid.ModFluids;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public class NetherRoofBedrockReplaceFeature extends class_3031<class_3111> {

    public NetherRoofBedrockReplaceFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        if (!BranoRexConfig.get().replaceNetherRoofBedrock) return false;

        class_5281 world = context.method_33652();
        class_1923 chunk = new class_1923(context.method_33655());
        class_2680 fluid = ModFluids.LIQUID_NETHER_PORTAL_BLOCK.method_9564();

        // This is the highest in-range Y: method_31607 plus method_8597().comp_653() minus one. A
        // bottom of 0 with comp_653 of 128 gives 127.
        int topY = world.method_31607() + world.method_8597().comp_653() - 1;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // The loop covers four layers below topY and never touches topY itself, so a topY
                // of 127 visits 123 to 126. Other blocks in this range are left alone.
                for (int y = topY - 4; y <= topY - 1; y++) {
                    class_2338 pos = new class_2338(
                            chunk.method_8326() + x,
                            y,
                            chunk.method_8328() + z
                    );
                    if (world.method_8320(pos).method_27852(class_2246.field_9987)) {
                        world.method_8652(pos, fluid, 2);
                    }
                }
            }
        }
        return true;
    }
}
