/*
 * Tests using items on the mod's fluid and its cauldron. A player is placed facing the target, and
 * then either the Fabric use-item event or the cauldron's useItem is called directly. The checks
 * cover the result, the held stack, the inventory, the sounds and the stats. The bottle-fill and
 * bucket-pickup switches decide whether the event acts, passes or fails.
 */
package net.branorex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.branorex.block.ModBlocks;
import net.branorex.fluid.ModFluids;
import net.branorex.item.ModItems;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2275;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3468;

import org.junit.jupiter.api.Test;

class InteractionTest extends ModTest {
    private static final class_1268 HAND = class_1268.MAIN_HAND;

    /** A player at (0.5, 64, 0.5) looking along +z at this block 3 ahead, holding the stack. */
    private class_3222 lookingAt(class_2248 block, class_1799 held) {
        // The block sits one block up and three blocks ahead along z from a player at 0.5, 64,
        // 0.5.
        overworld.method_8652(new class_2338(0, 65, 3), block.method_9564(), 3);
        class_3222 player = spawn(overworld, new class_3222(overworld), 0.5, 64, 0.5);
        player.method_6122(HAND, held);
        return player;
    }

    /**
     * Goes through the event's invoker rather than the item, so only the event listeners decide
     * the result.
     */
    private class_1269 use(class_3222 player) { return UseItemCallback.EVENT.invoker().interact(player, overworld, HAND); }

    private static void assertHolds(class_3222 player, class_1792 item, int count) {
        assertTrue(player.method_5998(HAND).method_31574(item));
        assertEquals(count, player.method_5998(HAND).method_7947());
    }

    @Test
    void aGlassBottleAimedAtTheFluidGivesABottleOfPortal() {
        class_3222 player = lookingAt(ModFluids.LIQUID_NETHER_PORTAL_BLOCK, new class_1799(class_1802.field_8469, 3));
        // One of the 3 bottles is filled: 2 stay in hand, the portal bottle goes to the first
        // inventory slot, and one sound plays.
        assertEquals(class_1269.field_5812, use(player));
        assertHolds(player, class_1802.field_8469, 2);
        assertTrue(player.method_31548().stacks.get(0).method_31574(ModItems.PORTAL_BOTTLE));
        assertEquals(List.of(class_3417.field_14779), overworld.sounds);

        // With a single bottle, the filled bottle takes its place in hand, and the inventory stays
        // empty.
        class_3222 single = lookingAt(ModFluids.LIQUID_NETHER_PORTAL_BLOCK, new class_1799(class_1802.field_8469));
        use(single);
        assertHolds(single, ModItems.PORTAL_BOTTLE, 1);
        assertTrue(single.method_31548().stacks.isEmpty());
    }

    @Test
    void otherwiseTheUsePasses() {
        // The use passes when the block is not the fluid, when the item is field_8550, or when
        // allowBottleFill is off. In the last case the held bottle is left as it was.
        assertEquals(class_1269.field_5811, use(lookingAt(class_2246.field_10205, new class_1799(class_1802.field_8469))));
        assertEquals(class_1269.field_5811, use(lookingAt(ModFluids.LIQUID_NETHER_PORTAL_BLOCK, new class_1799(class_1802.field_8550))));
        config().allowBottleFill = false;
        class_3222 player = lookingAt(ModFluids.LIQUID_NETHER_PORTAL_BLOCK, new class_1799(class_1802.field_8469));
        assertEquals(class_1269.field_5811, use(player));
        assertHolds(player, class_1802.field_8469, 1);
    }

    @Test
    void withBucketPickupOffAnEmptyBucketOnTheFluidFails() {
        config().allowBucketPickup = false;
        // With allowBucketPickup off, field_8550 aimed at the fluid fails, while on another block
        // it still passes.
        assertEquals(class_1269.field_5814, use(lookingAt(ModFluids.LIQUID_NETHER_PORTAL_BLOCK, new class_1799(class_1802.field_8550))));
        assertEquals(class_1269.field_5811, use(lookingAt(class_2246.field_10205, new class_1799(class_1802.field_8550))));
    }

    @Test
    void theLiquidPortalCauldronFillsAndEmpties() {
        class_2338 pos = new class_2338(5, 64, 5);
        overworld.method_8652(pos, class_2246.field_10593.method_9564(), 3);
        // The cauldron starts as field_10593, with the player one block away along z.
        class_3222 player = spawn(overworld, new class_3222(overworld), 5, 64, 4);

        // Emptying the fluid bucket into it gives the mod's cauldron and leaves field_8550 in
        // hand.
        useOnCauldron(player, pos, ModFluids.LIQUID_NETHER_PORTAL_BUCKET);
        assertSame(ModBlocks.LIQUID_PORTAL_CAULDRON, overworld.method_8320(pos).method_26204());
        assertHolds(player, class_1802.field_8550, 1);

        // field_8550 takes the fluid back, which restores field_10593 and the filled bucket.
        useOnCauldron(player, pos, class_1802.field_8550);
        assertSame(class_2246.field_10593, overworld.method_8320(pos).method_26204());
        assertHolds(player, ModFluids.LIQUID_NETHER_PORTAL_BUCKET, 1);

        // After a refill, one field_8469 drains it: the cauldron returns to field_10593 and the
        // hand holds one portal bottle.
        useOnCauldron(player, pos, ModFluids.LIQUID_NETHER_PORTAL_BUCKET);
        useOnCauldron(player, pos, class_1802.field_8469);
        assertSame(class_2246.field_10593, overworld.method_8320(pos).method_26204());
        assertHolds(player, ModItems.PORTAL_BOTTLE, 1);

        // Four uses give four sounds in order. The two bucket emptyings share field_15010.
        assertEquals(List.of(class_3417.field_15010, class_3417.field_15202, class_3417.field_15010, class_3417.field_14779), overworld.sounds);
        // The four uses leave stat field_15373 at 2.
        assertEquals(2, player.stats.get(class_3468.field_15373));
    }

    private void useOnCauldron(class_3222 player, class_2338 pos, class_1792 item) {
        // Each use gets a fresh one-item stack, so no count carries over from the use before.
        player.method_6122(HAND, new class_1799(item));
        class_2680 state = overworld.method_8320(pos);
        // Each use goes to whatever block is there now, read again each time, and must return
        // field_5812.
        assertEquals(class_1269.field_5812, ((class_2275) state.method_26204()).useItem(state, overworld, pos, player, HAND));
    }
}
