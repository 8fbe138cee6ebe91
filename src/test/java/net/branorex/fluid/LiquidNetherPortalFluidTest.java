/*
 * Checks the still and flowing liquid nether portal fluids from ModFluids in ModTest's overworld
 * and nether: what method_15789 returns, which fluids method_15780 matches, their bucket, the
 * block state each fluid state makes, and how each no-gravity switch changes method_15789 in its
 * own dimension only.
 */
package net.branorex.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.branorex.ModTest;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_3610;

import org.junit.jupiter.api.Test;

class LiquidNetherPortalFluidTest extends ModTest {
    /**
     * Both casts expect ModFluids to hold LiquidNetherPortalFluid instances; otherwise every test
     * errors while the test instance is built.
     */
    private final LiquidNetherPortalFluid still = (LiquidNetherPortalFluid) ModFluids.STILL_LIQUID_NETHER_PORTAL;
    private final LiquidNetherPortalFluid flowing = (LiquidNetherPortalFluid) ModFluids.FLOWING_LIQUID_NETHER_PORTAL;

    @Test
    void theFluidsRules() {
        assertEquals(40, still.method_15789(overworld));
        assertEquals(40, flowing.method_15789(nether));
        assertFalse(still.method_15737(overworld));
        assertTrue(still.method_15780(flowing) && flowing.method_15780(still));
        assertFalse(still.method_15780(null));
        assertSame(ModFluids.LIQUID_NETHER_PORTAL_BUCKET, flowing.method_15774());

        // A flowing state at level 3 must become the portal block with its level property at 5;
        // the still state, given no properties, gives 0.
        class_2680 block = flowing.method_15790(new class_3610(flowing, Map.of(class_3609.field_15900, 3)));
        assertSame(ModFluids.LIQUID_NETHER_PORTAL_BLOCK, block.method_26204());
        assertEquals(5, block.properties().get(class_2404.field_11278));
        assertEquals(0, still.method_15790(new class_3610(still, Map.of())).properties().get(class_2404.field_11278));
    }

    @Test
    void noGravityStopsTheTicksOnlyInItsOwnDimension() {
        config().noGravityNether = true;
        assertEquals(536870911, still.method_15789(nether));
        assertEquals(40, still.method_15789(overworld));
        // Clearing the Nether switch before setting the Overworld one leaves only one switch on
        // for each pair of checks.
        config().noGravityNether = false;
        config().noGravityOverworld = true;
        assertEquals(536870911, still.method_15789(overworld));
        assertEquals(40, still.method_15789(nether));
    }
}
