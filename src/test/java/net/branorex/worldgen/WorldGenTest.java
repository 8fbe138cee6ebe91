/*
 * Lays bedrock in chunk (0, 0) of ModTest's overworld and nether, runs class_2794's feature step
 * on both, and checks at which heights of column x 15, z 9 the liquid nether portal block appears
 * for each config switch. A second test builds a ruined-portal piece whose gold crosses the chunk
 * edge and checks which gold turns to fluid under the chance and replace settings.
 */
package net.branorex.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.branorex.ModTest;
import net.branorex.config.BranoRexConfig;
import net.branorex.fluid.ModFluids;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_5138;
import net.minecraft.class_5189;
import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class WorldGenTest extends ModTest {

    /** Bedrock across chunk (0, 0): the Overworld's floor at y -64 to -60 and the Nether's roof at y 123 to 127. */
    private void layOutBedrock() {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int i = 0; i < 5; i++) {
                    overworld.method_8652(new class_2338(x, -64 + i, z), class_2246.field_9987.method_9564(), 2);
                    nether.method_8652(new class_2338(x, 123 + i, z), class_2246.field_9987.method_9564(), 2);
                }
            }
        }
    }

    /**
     * Each call makes a new class_2794 and runs its feature step for chunk (0, 0) only, the chunk
     * layOutBedrock fills.
     */
    private static void decorate(class_3218 world) { new class_2794().generateFeatures(world, new class_1923(0, 0)); }

    /** The heights holding the fluid in the chunk's column x 15, z 9. */
    private static List<Integer> fluidYs(class_3218 world) {
        List<Integer> ys = new ArrayList<>();
        // Walks every height from method_31607 up to method_31600, so the list comes out bottom to
        // top, the order the expected strings use.
        for (int y = world.method_31607(); y <= world.method_31600(); y++) {
            if (world.method_8320(new class_2338(15, y, 9)).method_26204() == ModFluids.LIQUID_NETHER_PORTAL_BLOCK) ys.add(y);
        }
        return ys;
    }

    @ParameterizedTest
    @CsvSource({
        "replaceOverworldBedrock, '-63,-62,-61,-60', ''",
        "spawnAtOverworldFloor, '-59', ''",
        "forceFluidLayerOverworld, '-58', ''",
        "spawnAtNetherRoof, '', '122'",
        "replaceNetherRoofBedrock, '', '123,124,125,126'",
        "forceFluidLayerNether, '', '120'",
    })
    void eachSwitchPlacesOnlyItsOwnFluid(String featureSwitch, String overworldYs, String netherYs) throws Exception {
        // The pass with no switch set must place nothing, so whatever appears afterwards comes
        // from the switch alone.
        layOutBedrock();
        decorate(overworld);
        decorate(nether);
        assertEquals(List.of(), fluidYs(overworld));
        assertEquals(List.of(), fluidYs(nether));

        // A name that is not a public field throws NoSuchFieldException, and a non-boolean field
        // throws IllegalArgumentException, so a bad row fails the test.
        BranoRexConfig.class.getField(featureSwitch).setBoolean(config(), true);
        decorate(overworld);
        decorate(nether);
        assertEquals(overworldYs, join(fluidYs(overworld)));
        assertEquals(netherYs, join(fluidYs(nether)));
    }

    private static String join(List<Integer> ys) {
        return String.join(",", ys.stream().map(String::valueOf).toList());
    }

    /** Gold at x 14 to 17 of a ruined-portal piece, generated in chunk (0, 0) (x 0 to 15); the blocks there afterwards. */
    private List<class_2248> generateGoldPortal() {
        // Gold at y 64 runs from x 14 to 17, so x 14 and 15 lie inside chunk (0, 0) and x 16 and
        // 17 beyond it; relaying it on each call undoes fluid left by an earlier call.
        for (int x = 14; x < 18; x++) overworld.method_8652(new class_2338(x, 64, 0), class_2246.field_10205.method_9564(), 2);
        overworld.method_8652(new class_2338(14, 65, 0), class_2246.field_9987.method_9564(), 2);
        // The piece's box covers x 14 to 17 at y 64 to 65, while the box passed after the
        // class_5819 covers only chunk (0, 0).
        new class_5189(new class_3341(14, 64, 0, 17, 65, 0)).method_14931(overworld, new class_5138(), new class_2794(),
                new class_5819(7), new class_3341(0, -64, 0, 15, 319, 15), new class_1923(0, 0), new class_2338(14, 64, 0));
        List<class_2248> blocks = new ArrayList<>();
        for (int x = 14; x < 18; x++) blocks.add(overworld.method_8320(new class_2338(x, 64, 0)).method_26204());
        blocks.add(overworld.method_8320(new class_2338(14, 65, 0)).method_26204());
        return blocks;
    }

    @Test
    void ruinedPortalGoldInsideTheChunkBecomesFluidAtTheChance() {
        class_2248 fluid = ModFluids.LIQUID_NETHER_PORTAL_BLOCK, gold = class_2246.field_10205, bedrock = class_2246.field_9987;
        config().ruinedPortalGoldChance = 100;
        // At chance 100 the two gold blocks inside the chunk become fluid, the two outside stay
        // gold, and the bedrock at y 65 is untouched.
        assertEquals(List.of(fluid, fluid, gold, gold, bedrock), generateGoldPortal());

        config().ruinedPortalGoldChance = 0;
        assertEquals(List.of(gold, gold, gold, gold, bedrock), generateGoldPortal());

        config().ruinedPortalGoldChance = 100;
        // With replaceRuinedPortalGold off, no gold changes even at chance 100.
        config().replaceRuinedPortalGold = false;
        assertEquals(List.of(gold, gold, gold, gold, bedrock), generateGoldPortal());
    }
}
