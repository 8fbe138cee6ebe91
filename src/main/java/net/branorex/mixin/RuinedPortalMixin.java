/*
 * Adds a pass to ruined portal generation that swaps some gold blocks for liquid nether portal
 * blocks, controlled by replaceRuinedPortalGold and ruinedPortalGoldChance. Each call edits only
 * the overlap of the piece's bounding box with the chunk box it receives. A piece spanning several
 * chunks is therefore handled one slice per call, with each gold block rolled independently.
 */
package net.branorex.mixin;

import net.branorex.config.BranoRexConfig;
import net.branorex.fluid.ModFluids;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5189;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/*
 * Runs after a ruined portal piece has generated. Within the part of the piece that
 * lies in the current chunk box, gold blocks are replaced with liquid nether portal
 * at the configured chance.
 */
@Mixin(class_5189.class)
public class RuinedPortalMixin {

    /**
     * Injecting at RETURN means the piece's own blocks are already placed when the scan below
     * reads them.
     */
    @Inject(method = "method_14931", at = @At("RETURN"))
    private void onGenerate(class_5281 world,
                            class_5138 structureAccessor,
                            class_2794 chunkGenerator,
                            class_5819 random,
                            class_3341 chunkBox,
                            class_1923 chunkPos,
                            class_2338 pivot,
                            CallbackInfo ci) {
        if (!BranoRexConfig.get().replaceRuinedPortalGold) return;

        // The mixin instance is cast through Object to the piece supertype so that the piece's
        // bounding box can be read.
        class_3341 pb = ((class_3443) (Object) this).method_14935();

        // These six lines intersect the boxes: the larger minimum and smaller maximum on each
        // axis. For example, piece x 10..30 and chunk x 16..31 give x 16..30.
        int x0 = Math.max(pb.method_35415(), chunkBox.method_35415());
        int y0 = Math.max(pb.method_35416(), chunkBox.method_35416());
        int z0 = Math.max(pb.method_35417(), chunkBox.method_35417());
        int x1 = Math.min(pb.method_35418(), chunkBox.method_35418());
        int y1 = Math.min(pb.method_35419(), chunkBox.method_35419());
        int z1 = Math.min(pb.method_35420(), chunkBox.method_35420());
        // A reversed range on any axis means the piece has no blocks inside this chunk box.
        if (x0 > x1 || y0 > y1 || z0 > z1) return;

        // The chance is compared with a random draw bounded by 100, so it acts as a percentage per
        // gold block.
        int chance = BranoRexConfig.get().ruinedPortalGoldChance;
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // The gold test is evaluated first, so with && a random draw is consumed only
                    // for gold blocks.
                    if (world.method_8320(pos).method_27852(class_2246.field_10205)
                            && random.method_43048(100) < chance) {
                        world.method_8652(pos,
                                ModFluids.LIQUID_NETHER_PORTAL_BLOCK.method_9564(), 3);
                    }
                }
            }
        }
    }
}
