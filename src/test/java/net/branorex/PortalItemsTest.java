/*
 * Tests the portal bottle and the splash portal potion. A bottle is drunk by calling the item's
 * use method and ticking the player until the active hand clears. Then the move between overworld
 * and nether is checked, with X and Z divided or multiplied by 8, along with the effect, sounds,
 * particles and what is left in hand. The splash potion is thrown straight down onto a block below
 * the thrower and ticked until it is gone, which moves entities near the impact. Config switches,
 * creative mode and repeated use are covered too.
 */
package net.branorex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.branorex.entity.SplashPortalPotionEntity;
import net.branorex.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

class PortalItemsTest extends ModTest {
    private static final class_1268 HAND = class_1268.MAIN_HAND;

    private static class_3222 holding(class_3218 world, class_1792 item, double x, double y, double z) {
        class_3222 player = spawn(world, new class_3222(world), x, y, z);
        player.method_6122(HAND, new class_1799(item));
        return player;
    }

    private static class_1269 use(class_3222 player) {
        // Calls method_7836 on the held stack's item, in the world the player is in now.
        return player.method_5998(HAND).getItem().method_7836(player.world, player, HAND);
    }

    /** Uses the held bottle, then ticks the drinking as the game does until it is finished. */
    private static void drink(class_3222 player) {
        assertEquals(class_1269.field_5812, use(player));
        // Stops once activeHand is null, meaning the drinking has finished. The cap of 40 ticks
        // ends the loop if it never finishes.
        for (int tick = 0; tick < 40 && player.activeHand != null; tick++) player.tick();
    }

    @Test
    void drinkingABottleOfPortalTakesThePlayerToTheNether() {
        class_3222 player = holding(overworld, ModItems.PORTAL_BOTTLE, 160, 70, 80);
        drink(player);
        // Overworld 160, 80 divided by 8 gives nether 20, 10, and Y 70 is kept.
        assertAt(player, nether, 20, 70, 10);
        // The bottle gives a 140-tick effect, while the fluid gives 60 ticks.
        assertEquals(List.of(new class_1293(class_1294.field_5916, 140, 0, false, false)), player.effects);
        assertTrue(player.method_5998(HAND).method_31574(class_1802.field_8469));
        // field_14669 and field_14716 play in both worlds, after the two field_14802 sounds in the
        // overworld. One particle appears in the nether one block above the arrival.
        assertEquals(List.of(class_3417.field_14802, class_3417.field_14802, class_3417.field_14669, class_3417.field_14716), overworld.sounds);
        assertEquals(List.of(class_3417.field_14669, class_3417.field_14716), nether.sounds);
        assertEquals(List.of(new class_243(20, 71, 10)), nether.particles);

        player.method_6122(HAND, new class_1799(ModItems.PORTAL_BOTTLE));
        // A second bottle fails right away and works again after 300 more server ticks.
        assertEquals(class_1269.field_5814, use(player));
        server.ticks += 300;
        assertEquals(class_1269.field_5812, use(player));
    }

    @Test
    void fromTheNetherTheBottleLeadsBackAndCreativeModeKeepsIt() {
        class_3222 player = holding(nether, ModItems.PORTAL_BOTTLE, 20, 64, 10);
        // In creative mode the bottle stays in hand. With bottleNauseaEnabled off, no effect is
        // given.
        player.method_31549().field_7477 = true;
        config().bottleNauseaEnabled = false;
        drink(player);
        // Nether 20, 10 multiplied by 8 gives overworld 160, 80.
        assertAt(player, overworld, 160, 64, 80);
        assertTrue(player.effects.isEmpty());
        assertTrue(player.method_5998(HAND).method_31574(ModItems.PORTAL_BOTTLE));
    }

    @Test
    void theBottleArrivesBelowTheNetherRoofAndOutOfSolidBlocks() {
        class_2680 bedrock = class_2246.field_9987.method_9564();
        // Bedrock fills Y 123 to 127 in the nether arrival column.
        for (int y = 123; y < 128; y++) nether.method_8652(new class_2338(20, y, 10), bedrock, 3);
        class_3222 high = holding(overworld, ModItems.PORTAL_BOTTLE, 160, 200, 80);
        drink(high);
        // From Y 200 the player lands at 121, so the feet at 121 and the head at 122 are both
        // below the bedrock starting at 123.
        assertAt(high, nether, 20, 121, 10);

        // A block at 30, 70, 10 (that is, 240 / 8 and 80 / 8) lifts the arrival from 70 to 71.
        nether.method_8652(new class_2338(30, 70, 10), bedrock, 3);
        class_3222 buried = holding(overworld, ModItems.PORTAL_BOTTLE, 240, 70, 80);
        drink(buried);
        assertAt(buried, nether, 30, 71, 10);

        // The same happens on the way back: bedrock at the overworld arrival 160, 64, 80 moves the
        // player up to 65.
        overworld.method_8652(new class_2338(160, 64, 80), bedrock, 3);
        class_3222 back = holding(nether, ModItems.PORTAL_BOTTLE, 20, 64, 10);
        drink(back);
        assertAt(back, overworld, 160, 65, 80);
    }

    @Test
    void theSwitchesTurnTheItemsOff() {
        config().enablePortalBottle = false;
        config().enableSplashPortalPotion = false;
        // With both switches off, both items fail when used, and no potion entity is spawned.
        assertEquals(class_1269.field_5814, use(holding(overworld, ModItems.PORTAL_BOTTLE, 0, 64, 0)));
        assertEquals(class_1269.field_5814, use(holding(overworld, ModItems.SPLASH_PORTAL_POTION, 0, 64, 0)));
        assertTrue(overworld.entities.stream().noneMatch(SplashPortalPotionEntity.class::isInstance));
    }

    /** A player at (0.5, 64, 0.5) throws the potion straight down; ticks it until it hits. */
    private static class_3222 throwDown(class_3218 world) {
        // Bedrock just below the player, at Y 63, gives the thrown potion something to hit.
        world.method_8652(new class_2338(0, 63, 0), class_2246.field_9987.method_9564(), 3);
        class_3222 player = holding(world, ModItems.SPLASH_PORTAL_POTION, 0.5, 64, 0.5);
        // A pitch of 90 aims the throw straight down.
        player.pitch = 90;
        assertEquals(class_1269.field_5812, use(player));
        class_1297 potion = world.entities.stream().filter(SplashPortalPotionEntity.class::isInstance).findFirst().orElseThrow();
        // The cap of 20 ticks ends the loop, and the potion must have left the world by then.
        for (int tick = 0; tick < 20 && world.entities.contains(potion); tick++) potion.tick();
        assertFalse(world.entities.contains(potion));
        return player;
    }

    @Test
    void aSplashPotionSendsEveryoneWithin4BlocksOfItsImpactToTheNether() {
        // near is 2 blocks from the impact, inside the 4-block radius; far is 10 blocks away,
        // outside it.
        class_1309 near = spawn(overworld, new class_1309(null, overworld), 2.5, 64, 0.5);
        class_1309 far = spawn(overworld, new class_1309(null, overworld), 10.5, 64, 0.5);
        class_3222 player = throwDown(overworld);
        // Each arrival comes from the entity's own position divided by 8, not from the impact
        // point: 0.5 / 8 = 0.0625 and 2.5 / 8 = 0.3125.
        assertAt(player, nether, 0.0625, 64, 0.0625);
        assertAt(near, nether, 0.3125, 64, 0.0625);
        assertAt(far, overworld, 10.5, 64, 0.5);
        // In survival the thrown potion is used up. The overworld gets two sounds and a single
        // particle.
        assertTrue(player.method_5998(HAND).method_7960());
        assertEquals(List.of(class_3417.field_14910, class_3417.field_14669), overworld.sounds);
        assertEquals(1, overworld.particles.size());

        player.method_6122(HAND, new class_1799(ModItems.SPLASH_PORTAL_POTION));
        // A second throw right away fails.
        assertEquals(class_1269.field_5814, use(player));
    }

    @Test
    void fromTheNetherTheSplashLeadsBackAndCreativeModeKeepsThePotion() {
        class_1309 mob = spawn(nether, new class_1309(null, nether), 0.5, 64, 2.5);
        class_3222 player = throwDown(nether);
        // From the nether, positions are multiplied by 8: 0.5 becomes 4 and 2.5 becomes 20.
        assertAt(player, overworld, 4, 64, 4);
        assertAt(mob, overworld, 4, 64, 20);

        class_3222 creative = holding(overworld, ModItems.SPLASH_PORTAL_POTION, 40, 64, 0);
        creative.method_31549().field_7477 = true;
        // In creative mode the throw succeeds and the stack keeps its one potion.
        assertEquals(class_1269.field_5812, use(creative));
        assertEquals(1, creative.method_5998(HAND).method_7947());
    }
}
