/*
 * Turns a drinkable item into a trip between two worlds, applied on the server side once the drink
 * finishes. The use handler refuses to start while a cooldown is running or the config switch is
 * off. The tick hook plays sip sounds. The finish hook moves the player between field_25179 and
 * field_25180, scaling X and Z by 8, clamping Y and searching for open space with safeY. It then
 * plays portal effects, starts the cooldown and swaps one bottle for a field_8469 stack.
 */
package net.branorex.item;

import java.util.Set;

import net.branorex.config.BranoRexConfig;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;

public class PortalBottleItem extends class_1792 {
    public PortalBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The cooldown checked here is the one applyEffects starts after a trip.
        if (user.method_7357().method_7904(user.method_5998(hand))) {
            return class_1269.field_5814;
        }
        if (!BranoRexConfig.get().enablePortalBottle) {
            return class_1269.field_5814;
        }
        return class_5328.method_29282(world, user, hand);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (world.method_8608()) return;

        // Sip "swallow" cue at the two drink animation peaks (~every 10 ticks).
        if (remainingUseTicks == 22 || remainingUseTicks == 12) {
            world.method_43128(null,
                    user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14802,
                    class_3419.field_15248,
                    0.3f, 1.6f);
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // On the client, for a user that is not a class_3222, or with the feature off, the bottle
        // is still used up with no trip. This consumption block duplicates the one at the end of
        // the method, so keep the two in step.
        if(world.method_8608() || !(user instanceof class_3222 player) || !BranoRexConfig.get().enablePortalBottle) {
            if (user instanceof class_1657 playerEntity) {
                // When field_7477 is set, the stack is left untouched.
                if (!playerEntity.method_31549().field_7477) {
                    stack.method_7934(1);
                    if (stack.method_7960()) {
                        // If the last bottle was drunk, the empty stack is replaced by the
                        // field_8469 stack instead of adding one to the inventory.
                        return new class_1799(class_1802.field_8469);
                    } else {
                        playerEntity.method_31548().method_7398(new class_1799(class_1802.field_8469));
                    }
                }
            }
            return stack;
        }

        // The cast relies on the early return having already excluded the method_8608 case.
        class_3218 serverWorld = (class_3218) world;

        if (world.method_27983() == class_1937.field_25179) {
            class_3218 netherWorld = serverWorld.method_8503().method_3847(class_1937.field_25180);
            if (netherWorld != null) {
                spawnPortalEffects(serverWorld, player.method_23317(), player.method_23318(), player.method_23321());

                // Coordinates divide by 8, so X 800, Z -40 becomes 100, -5.
                double netherX = player.method_23317() / 8.0;
                double netherZ = player.method_23321() / 8.0;
                // Y is clamped to min+1 through min+comp_653-1. For example, with min 0 and height
                // 128, a Y of 200 becomes 127 before safeY refines it.
                double netherY = Math.max(
                        netherWorld.method_31607() + 1,
                        Math.min(netherWorld.method_31607() + netherWorld.method_8597().comp_653() - 1, player.method_23318())
                );
                netherY = safeY(netherWorld, netherX, netherY, netherZ);

                player.method_48105(netherWorld, netherX, netherY, netherZ, Set.of(),
                        player.method_36454(), player.method_36455(), false);
                spawnPortalEffects(netherWorld, netherX, netherY, netherZ);
                // If the target world lookup returns null, there is no trip, effects or cooldown,
                // but the bottle is still consumed below. The same holds in any other world.
                applyEffects(player, stack);
            }

        } else if (world.method_27983() == class_1937.field_25180) {
            class_3218 overworld = serverWorld.method_8503().method_3847(class_1937.field_25179);
            if (overworld != null) {
                spawnPortalEffects(serverWorld, player.method_23317(), player.method_23318(), player.method_23321());

                // This is the reverse scale: X 100 becomes 800.
                double owX = player.method_23317() * 8.0;
                double owZ = player.method_23321() * 8.0;
                // This clamp uses method_31605 as the height, while safeY bounds its search with
                // comp_653.
                double owY = Math.max(
                        overworld.method_31607() + 1,
                        Math.min(overworld.method_31607() + overworld.method_31605() - 1, player.method_23318())
                );
                owY = safeY(overworld, owX, owY, owZ);

                player.method_48105(overworld, owX, owY, owZ, Set.of(),
                        player.method_36454(), player.method_36455(), false);
                spawnPortalEffects(overworld, owX, owY, owZ);
                applyEffects(player, stack);
            }
        }

        if (user instanceof class_1657 playerEntity) {
            if (!playerEntity.method_31549().field_7477) {
                stack.method_7934(1);
                if (stack.method_7960()) {
                    return new class_1799(class_1802.field_8469);
                } else {
                    playerEntity.method_31548().method_7398(new class_1799(class_1802.field_8469));
                }
            }
        }

        return stack;
    }

    /** The height nearest y, inside the world's logical height, with air at the feet and head; y itself if there is none. */
    private static double safeY(class_3218 world, double x, double y, double z) {
        // top stops two below the height so that the head block checked at top+1 stays inside it.
        int bottom = world.method_31607() + 1, top = world.method_31607() + world.method_8597().comp_653() - 2;
        for (int d = 0; d <= top - bottom; d++) {
            // Each distance d tests below before above. For example, at y 64.5 with 63 solid and
            // 65 and 66 air, d=1 returns 65. A hit at d=0 keeps the fractional y.
            for (int feet : new int[] {(int) Math.floor(y) - d, (int) Math.floor(y) + d}) {
                class_2338 pos = new class_2338((int) Math.floor(x), feet, (int) Math.floor(z));
                if (feet >= bottom && feet <= top && world.method_8320(pos).method_26215()
                        && world.method_8320(pos.method_10084()).method_26215()) return d == 0 ? y : feet;
            }
        }
        // When no two-block air gap exists in the column, the clamped y is used as is.
        return y;
    }

    /**
     * Called twice per trip, at the departure spot in the old world and at the arrival spot in the
     * new one.
     */
    private void spawnPortalEffects(class_3218 world, double x, double y, double z) {
        // Server-side particles and sounds at the given position.
        world.method_65096(class_2398.field_11214, x, y + 1, z, 80, 0.6, 0.8, 0.6, 0.15);
        world.method_43128(null, x, y, z, class_3417.field_14669,
                class_3419.field_15248, 0.3f, 1.2f);
        world.method_43128(null, x, y, z, class_3417.field_14716,
                class_3419.field_15248, 0.5f, 1.0f);
    }

    private void applyEffects(class_3222 player, class_1799 stack) {
        var cfg = BranoRexConfig.get();
        if (cfg.bottleNauseaEnabled) {
            player.method_6092(new class_1293(
                    class_1294.field_5916, cfg.bottleNauseaDuration, 0, false, false));
        }
        // The cooldown is set on a fresh one-item stack of this item, with its length taken from
        // portalBottleCooldown.
        player.method_7357().method_62835(new class_1799(this), cfg.portalBottleCooldown);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // The use lasts 32 ticks, which the tick hook's counts of 22 and 12 depend on.
        return 32;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }
}
