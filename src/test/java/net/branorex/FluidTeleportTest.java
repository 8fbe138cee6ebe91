/*
 * Tests the fluid's teleport. An entity standing in the fluid is moved to the other dimension when
 * its world ticks. X and Z are divided by 8 going to the nether and multiplied by 8 coming back,
 * and there is a 60-tick cooldown. Players also get an effect, and a particle appears at their
 * arrival point. The arrival Y is clamped or forced by config. Other config switches limit travel
 * to players, clear blocks at the arrival spot, turn teleport off, or block the vanilla portal.
 */
package net.branorex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.branorex.fluid.ModFluids;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9797;

import org.junit.jupiter.api.Test;

class FluidTeleportTest extends ModTest {

    private static void putFluid(class_3218 world, int x, int y, int z) {
        // Places the mod's fluid block, in its default state, at one position.
        world.method_8652(new class_2338(x, y, z), ModFluids.LIQUID_NETHER_PORTAL_BLOCK.method_9564(), 3);
    }

    @Test
    void aPlayerInTheFluidTravelsAtTheEndOfTheWorldTick() {
        // Overworld 80, -40 divides by 8 to nether 10, -5, and Y 70 is kept. The move happens
        // during the world tick, not on spawn.
        putFluid(overworld, 80, 70, -40);
        class_3222 player = spawn(overworld, new class_3222(overworld), 80.0, 70, -40.0);
        overworld.tick();
        assertAt(player, nether, 10, 70, -5);
        assertTrue(nether.method_18456().contains(player) && overworld.method_18456().isEmpty());
        // A player gets a 60-tick effect with amplifier 0, and a particle one block above the
        // arrival feet, at Y 71.
        assertEquals(new class_1293(class_1294.field_5916, 60, 0, false, false), player.effects.get(0));
        assertEquals(new class_243(10, 71, -5), nether.particles.get(0));

        putFluid(nether, 10, 64, -5);
        // The reverse trip multiplies by 8: nether 10, -5 goes back to 80, -40, keeping Y 64.
        class_3222 back = spawn(nether, new class_3222(nether), 10.0, 64, -5.0);
        nether.tick();
        assertAt(back, overworld, 80, 64, -40);
    }

    @Test
    void noSecondTripWithin60Ticks() {
        putFluid(overworld, 0, 70, 0);
        putFluid(nether, 0, 70, 0);
        class_3222 player = spawn(overworld, new class_3222(overworld), 0.5, 70, 0.5);
        overworld.tick();
        // The player arrives standing in fluid at 0, 70, 0 in the nether, but the tick right after
        // arrival does not send them back.
        nether.tick();
        assertSame(nether, player.world);
        // With the server clock at 60 ticks the cooldown is over, and the next nether tick returns
        // the player.
        server.ticks = 60;
        nether.tick();
        assertSame(overworld, player.world);
    }

    @Test
    void arrivalYIsForcedOrKeptInsideTheTargetsHeight() {
        putFluid(overworld, 0, 200, 0);
        class_3222 high = spawn(overworld, new class_3222(overworld), 0, 200, 0);
        overworld.tick();
        // Y 200 is above what the nether allows, so the arrival Y is held at 127.
        assertEquals(127, high.y);

        // With both force switches on, Y is set to fixed values instead: 122 in the nether and -58
        // in the overworld. X still scales, 16 to 2 and 1 to 8.
        config().forceNetherRoofY = true;
        config().forceOverworldY = true;
        putFluid(overworld, 16, 70, 0);
        class_3222 down = spawn(overworld, new class_3222(overworld), 16, 70, 0);
        putFluid(nether, 1, 40, 0);
        class_3222 up = spawn(nether, new class_3222(nether), 1, 40, 0);
        overworld.tick();
        nether.tick();
        assertAt(down, nether, 2, 122, 0);
        assertAt(up, overworld, 8, -58, 0);
    }

    @Test
    void clearDestinationBlocksClearsTheArrivalFeetAndHead() {
        config().clearDestinationBlocks = true;
        // Fills Y 70 to 72 in the arrival column: the player from 80, 70, 0 lands at 10, 70, 0.
        for (int y = 70; y <= 72; y++) nether.method_8652(new class_2338(10, y, 0), class_2246.field_10205.method_9564(), 3);
        putFluid(overworld, 80, 70, 0);
        spawn(overworld, new class_3222(overworld), 80, 70, 0);
        overworld.tick();
        // Only the feet block (70) and the head block (71) are cleared; 72 stays solid.
        assertTrue(nether.method_8320(new class_2338(10, 70, 0)).method_26215());
        assertTrue(nether.method_8320(new class_2338(10, 71, 0)).method_26215());
        assertFalse(nether.method_8320(new class_2338(10, 72, 0)).method_26215());
    }

    @Test
    void mobsTravelOnlyWithTeleportAllEntitiesAndClearTheirArrivalSpace() {
        config().clearDestinationBlocks = true;
        nether.method_8652(new class_2338(1, 64, 1), class_2246.field_10205.method_9564(), 3);
        putFluid(overworld, 8, 64, 8);
        // A non-player entity travels too: 8, 8 becomes 1, 1, and the block at its arrival is
        // cleared. Unlike a player, it gets no effect.
        class_1309 mob = spawn(overworld, new class_1309(null, overworld), 8, 64, 8);
        overworld.tick();
        assertAt(mob, nether, 1, 64, 1);
        assertTrue(nether.method_8320(new class_2338(1, 64, 1)).method_26215());
        assertTrue(mob.effects.isEmpty());

        // With teleportAllEntities off, only players travel, so this entity stays in the
        // overworld.
        config().teleportAllEntities = false;
        putFluid(overworld, 16, 64, 8);
        class_1309 stays = spawn(overworld, new class_1309(null, overworld), 16, 64, 8);
        overworld.tick();
        assertSame(overworld, stays.world);
    }

    @Test
    void nothingMovesWithFluidTeleportOff() {
        config().enableFluidTeleport = false;
        putFluid(overworld, 80, 70, -40);
        class_3222 player = spawn(overworld, new class_3222(overworld), 80, 70, -40);
        overworld.tick();
        assertAt(player, overworld, 80, 70, -40);
    }

    @Test
    void disableVanillaPortalsStopsOnlyTheVanillaNetherPortal() {
        // Two portals that differ only in the kind they return. Only the one returning field_52061
        // is stopped by disableVanillaPortals.
        class_9797 vanilla = () -> class_9797.class_9798.field_52061;
        class_9797 other = () -> class_9797.class_9798.NONE;
        class_1297 entity = spawn(overworld, new class_1309(null, overworld), 0, 64, 0);
        // With the switch off, the entity records whichever portal it touched.
        entity.method_60697(vanilla, new class_2338(0, 64, 0));
        assertSame(vanilla, entity.portal);

        config().disableVanillaPortals = true;
        // The field is cleared first, so the null afterwards shows that the call set nothing.
        entity.portal = null;
        entity.method_60697(vanilla, new class_2338(0, 64, 0));
        assertNull(entity.portal);
        entity.method_60697(other, new class_2338(0, 64, 0));
        assertSame(other, entity.portal);
    }
}
