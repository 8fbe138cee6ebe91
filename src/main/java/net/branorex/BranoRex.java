/*
 * Sets up the mod at startup by loading the config, running each content registry's register call
 * and then hooking four game events. An end-of-tick handler runs for every server world and moves
 * living entities standing in the liquid nether portal fluid between the overworld and the nether.
 * It divides or multiplies X and Z by 8, clamps or fixes Y, optionally clears two blocks at the
 * arrival point and sprays particles there. A use-item handler fills an item from that fluid or
 * blocks another item's use on it, a brewing hook adds a splash potion recipe, and a loot hook
 * adds a chance-gated music disc.
 */
package net.branorex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.branorex.block.ModBlocks;
import net.branorex.config.BranoRexConfig;
import net.branorex.entity.ModEntities;
import net.branorex.fluid.ModFluids;
import net.branorex.item.ModCreativeTab;
import net.branorex.item.ModItems;
import net.branorex.sound.ModSounds;
import net.branorex.worldgen.ModWorldGen;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_219;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_5454;
import net.minecraft.class_55;
import net.minecraft.class_77;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The only instance state is the teleport cooldown map, which both dimension branches share, so an
 * entity that has just arrived in the fluid is still on cooldown and is not sent straight back.
 */
public class BranoRex implements ModInitializer {
    public static final String MOD_ID = "branorex";
    public static final Logger LOGGER  = LoggerFactory.getLogger("branorex");

    // UUID -> last-teleport tick
    private final Map<UUID, Long> teleportCooldown = new ConcurrentHashMap<>();

    @Override
    public void onInitialize() {
        // Loaded first, before any registry or handler, because every handler below reads
        // BranoRexConfig.get() whenever its event fires.
        BranoRexConfig.load();

        ModSounds.register();
        ModFluids.register();
        ModEntities.register();
        ModItems.register();
        ModBlocks.register();
        ModCreativeTab.register();
        ModWorldGen.register();


        registerFluidTeleport();
        registerBlockInteractions();
        registerBrewingRecipes();
        registerLootModifications();

        LOGGER.info("BranoRex initialized!");
    }

    private void registerBrewingRecipes() {
        // Registers PORTAL_BOTTLE with the brewing builder, then adds a mix where PORTAL_BOTTLE
        // plus ingredient field_8054 yields SPLASH_PORTAL_POTION.
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            builder.method_59702(ModItems.PORTAL_BOTTLE);
            builder.method_59703(ModItems.PORTAL_BOTTLE, class_1802.field_8054,
                    ModItems.SPLASH_PORTAL_POTION);
        });
    }

    private void registerBlockInteractions() {
        // Handles two cases in order: filling a bottle item from the portal fluid, and refusing a
        // bucket item on it. Any other use falls through to the default result at the end.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            BranoRexConfig cfg = BranoRexConfig.get();

            if (stack.method_31574(class_1802.field_8469) && cfg.allowBottleFill) {
                // Casts to the block-hit type only after confirming the hit kind, so a miss or an
                // entity hit never reaches the cast.
                class_239 hit = player.method_5745(5.0, 0, true);
                if (hit.method_17783() == class_239.class_240.field_1332) {
                    class_2338 pos = ((net.minecraft.class_3965) hit).method_17777();
                    if (world.method_8320(pos).method_26204() == ModFluids.LIQUID_NETHER_PORTAL_BLOCK) {
                        // World changes happen only when method_8608 is false, but both sides
                        // return the same result so they agree on the outcome.
                        if (!world.method_8608()) {
                            class_1799 result = new class_1799(ModItems.PORTAL_BOTTLE);
                            // A single item is replaced in the hand. From a larger stack, one item
                            // is removed and the filled bottle goes into the inventory instead.
                            if (stack.method_7947() == 1) {
                                player.method_6122(hand, result);
                            } else {
                                stack.method_7934(1);
                                player.method_31548().method_7398(result);
                            }
                            world.method_8396(null, pos, class_3417.field_14779,
                                    class_3419.field_15245, 1.0f, 1.0f);
                        }
                        return class_1269.field_5812;
                    }
                }
            }

            // Only checked when bucket pickup is disabled. If the player aims at the fluid within
            // 5 blocks, field_5814 is returned in place of the default.
            if (stack.method_31574(class_1802.field_8550) && !cfg.allowBucketPickup) {
                class_239 hit = player.method_5745(5.0, 0, true);
                if (hit.method_17783() == class_239.class_240.field_1332) {
                    class_2338 pos = ((net.minecraft.class_3965) hit).method_17777();
                    if (world.method_8320(pos).method_26204() == ModFluids.LIQUID_NETHER_PORTAL_BLOCK) {
                        return class_1269.field_5814;
                    }
                }
            }

            return class_1269.field_5811;
        });
    }



    private void registerFluidTeleport() {
        // Runs after every world's tick. Only the overworld and nether branches act, and each
        // looks up the opposite dimension from the server.
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_27983() == class_1937.field_25179) {
                class_3218 nether = world.method_8503().method_3847(class_1937.field_25180);
                // If the destination world is not loaded, nothing is teleported this tick.
                if (nether == null) return;

                if (!BranoRexConfig.get().enableFluidTeleport) return;

                // ── Players ──
                for (class_3222 player : List.copyOf(world.method_18456())) {
                    // Iterates a copy of the player list, because teleporting a player takes it
                    // out of this world's list during the loop.
                    if (!inOurFluid(world, player)) continue;
                    // checkCooldown records the tick as a side effect, so it runs only after the
                    // fluid test passes.
                    if (!checkCooldown(world, player)) continue;

                    // X and Z shrink by 8 on the way into the nether, so a player at x=800, z=-160
                    // arrives at x=100, z=-20.
                    double netherX = player.method_23317() / 8.0;
                    double netherZ = player.method_23321() / 8.0;
                    double netherY = computeNetherY(nether, player.method_23318());

                    player.method_48105(nether, netherX, netherY, netherZ,
                            Set.of(), player.method_36454(), player.method_36455(), false);
                    // Reads the player's position after the move, so the blocks cleared are the
                    // ones at the arrival point.
                    clearEntitySpace(nether, player.method_24515());
                    spawnArrivalParticles(nether, netherX, netherY, netherZ);
                    applyPortalEffect(player);
                }

                // ── Other entities ──
                if (BranoRexConfig.get().teleportAllEntities) {
                    List<class_1309> toTeleport = new ArrayList<>();
                    // Matches are collected first and moved afterwards, so the world's entity
                    // iteration is never altered while it runs. Players are excluded because the
                    // loop above handles them.
                    for (net.minecraft.class_1297 e : world.method_27909()) {
                        if (!(e instanceof class_3222) && e instanceof class_1309
                                && inOurFluid(world, e) && checkCooldown(world, e)) {
                            toTeleport.add((class_1309) e);
                        }
                    }
                    for (class_1309 entity : toTeleport) {
                        double netherX = entity.method_23317() / 8.0;
                        double netherZ = entity.method_23321() / 8.0;
                        double netherY = computeNetherY(nether, entity.method_23318());

                        // The target keeps the entity's velocity, yaw and pitch. The callback
                        // clears space at the entity's position once it has been moved.
                        entity.method_5731(new class_5454(nether, new class_243(netherX, netherY, netherZ),
                                entity.method_18798(), entity.method_36454(), entity.method_36455(),
                                moved -> clearEntitySpace(nether, moved.method_24515())));
                        spawnArrivalParticles(nether, netherX, netherY, netherZ);
                    }
                }

            } else if (world.method_27983() == class_1937.field_25180) {
                class_3218 overworld = world.method_8503().method_3847(class_1937.field_25179);
                if (overworld == null) return;

                if (!BranoRexConfig.get().enableFluidTeleport) return;

                // ── Players ──
                for (class_3222 player : List.copyOf(world.method_18456())) {
                    if (!inOurFluid(world, player)) continue;
                    if (!checkCooldown(world, player)) continue;

                    // The reverse scaling multiplies by 8, so nether x=100 becomes overworld
                    // x=800.
                    double owX = player.method_23317() * 8.0;
                    double owZ = player.method_23321() * 8.0;
                    double owY = computeOverworldY(overworld, player.method_23318());

                    player.method_48105(overworld, owX, owY, owZ,
                            Set.of(), player.method_36454(), player.method_36455(), false);
                    clearEntitySpace(overworld, player.method_24515());
                    spawnArrivalParticles(overworld, owX, owY, owZ);
                    applyPortalEffect(player);
                }

                if (BranoRexConfig.get().teleportAllEntities) {
                    List<class_1309> toTeleport = new ArrayList<>();
                    for (net.minecraft.class_1297 e : world.method_27909()) {
                        if (!(e instanceof class_3222) && e instanceof class_1309
                                && inOurFluid(world, e) && checkCooldown(world, e)) {
                            toTeleport.add((class_1309) e);
                        }
                    }
                    for (class_1309 entity : toTeleport) {
                        double owX = entity.method_23317() * 8.0;
                        double owZ = entity.method_23321() * 8.0;
                        double owY = computeOverworldY(overworld, entity.method_23318());

                        entity.method_5731(new class_5454(overworld, new class_243(owX, owY, owZ),
                                entity.method_18798(), entity.method_36454(), entity.method_36455(),
                                moved -> clearEntitySpace(overworld, moved.method_24515())));
                        spawnArrivalParticles(overworld, owX, owY, owZ);
                    }
                }
            }
        });
    }

    /**
     * True when either the block state at the entity's feet is the portal fluid block or the fluid
     * state there matches the still portal fluid. The second test catches fluid present without
     * that block.
     */
    private boolean inOurFluid(class_3218 world, net.minecraft.class_1297 entity) {
        class_2338 pos = entity.method_24515();
        class_2680 bs = world.method_8320(pos);
        if (bs.method_26204() == ModFluids.LIQUID_NETHER_PORTAL_BLOCK) return true;
        class_3610 fs = world.method_8316(pos);
        return ModFluids.STILL_LIQUID_NETHER_PORTAL.method_15780(fs.method_15772());
    }

    /**
     * An entity is refused for 60 ticks after its last accepted teleport. Stamped at tick 1000, it
     * is refused at 1059 (gap 59) and accepted at 1060, which also resets the stamp. The UUID key
     * keeps the stamp across dimension changes.
     */
    private boolean checkCooldown(class_3218 world, net.minecraft.class_1297 entity) {
        long now = world.method_75260();
        Long last = teleportCooldown.get(entity.method_5667());
        if (last != null && now - last < 60L) return false;
        teleportCooldown.put(entity.method_5667(), now);
        return true;
    }

    private void spawnArrivalParticles(class_3218 world, double x, double y, double z) {
        // The burst is centred one block above the arrival position.
        world.method_65096(
                class_2398.field_11214,
                x, y + 1.0, z,
                60,          // count
                0.5, 0.8, 0.5, // spread (x, y, z)
                0.1          // speed
        );
    }

    private void applyPortalEffect(class_3222 player) {
        BranoRexConfig cfg = BranoRexConfig.get();
        // Only players get this effect. It has amplifier 0 and a configured duration in ticks.
        if (cfg.fluidNauseaEnabled) {
            player.method_6092(new class_1293(class_1294.field_5916, cfg.fluidNauseaDuration, 0, false, false));
        }
    }

    private double computeNetherY(class_3218 nether, double playerY) {
        // A forced roof height overrides the clamp entirely and is returned as configured.
        if (BranoRexConfig.get().forceNetherRoofY) {
            return BranoRexConfig.get().netherRoofSafeY;
        }
        // Keeps Y between one above the world bottom and one below bottom plus height. With bottom
        // 0 and height 128, Y=200 becomes 127 and Y=-5 becomes 1.
        return Math.max(nether.method_31607() + 1, Math.min(nether.method_31607() + nether.method_8597().comp_653() - 1, playerY));
    }

    private double computeOverworldY(class_3218 overworld, double playerY) {
        // When enabled, the configured arrival height is used as is, with no clamping.
        if (BranoRexConfig.get().forceOverworldY) {
            return BranoRexConfig.get().overworldArrivalY;
        }
        // The same clamp as the nether, but the height comes from the world's own height method
        // instead of its dimension type.
        return Math.max(overworld.method_31607() + 1, Math.min(overworld.method_31607() + overworld.method_31605() - 1, playerY));
    }

    private void clearEntitySpace(class_3218 world, class_2338 feet) {
        // Does nothing unless clearDestinationBlocks is on.
        if (!BranoRexConfig.get().clearDestinationBlocks) return;

        // Replaces the feet block and the one above it with field_10124's default state, covering
        // two blocks of height.
        world.method_8652(feet, class_2246.field_10124.method_9564(), 3);
        world.method_8652(feet.method_10084(), class_2246.field_10124.method_9564(), 3);
    }

    // ==================== LOOT TABLE MODIFICATION ====================
    private void registerLootModifications() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source) -> {
            // Changes only the table whose key is class_39.field_24050, leaving every other table
            // untouched.
            if (key == class_39.field_24050) {
                // Adds a pool with one roll, gated by a 0.1 chance condition, whose single entry
                // is PORTAL_MUSIC_DISC. The disc therefore shows up in about one of every ten
                // rolls of that table.
                tableBuilder.method_336(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(0.1f))
                        .method_351(class_77.method_411(ModItems.PORTAL_MUSIC_DISC)));
            }
        });
    }
}
