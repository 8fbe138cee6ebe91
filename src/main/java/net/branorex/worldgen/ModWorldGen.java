/*
 * Builds six fluid-related worldgen features, their ids and matching placed-feature keys, and
 * wires them into the game. register() first adds each feature instance to the feature registry.
 * It then uses Fabric's BiomeModifications to attach a placed feature by key to Nether or
 * Overworld biomes. The Nether features share one generation step and the Overworld features share
 * another. Each id string is used twice: once as the feature's registry name and once, through the
 * keys below, as the placed-feature name.
 */
package net.branorex.worldgen;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.branorex.worldgen.feature.BedrockReplaceFluidFeature;
import net.branorex.worldgen.feature.NetherForceYFluidFeature;
import net.branorex.worldgen.feature.NetherRoofBedrockReplaceFeature;
import net.branorex.worldgen.feature.NetherRoofFluidFeature;
import net.branorex.worldgen.feature.OverworldFloorFluidFeature;
import net.branorex.worldgen.feature.OverworldForceYFluidFeature;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModWorldGen {
    /**
     * Because the placed-feature key below reuses the same id, renaming an id here changes both
     * the feature name and the placed entry it points at.
     */
    public static final class_2960 NETHER_ROOF_FLUID_ID =
            class_2960.method_60655("branorex", "nether_roof_fluid");
    public static final class_2960 OVERWORLD_BEDROCK_FLUID_ID =
            class_2960.method_60655("branorex", "overworld_bedrock_fluid");
    public static final class_2960 NETHER_ROOF_BEDROCK_REPLACE_ID =
            class_2960.method_60655("branorex", "nether_roof_bedrock_replace");
    public static final class_2960 OVERWORLD_FLOOR_FLUID_ID =
            class_2960.method_60655("branorex", "overworld_floor_fluid");
    public static final class_2960 NETHER_FORCE_Y_FLUID_ID =
            class_2960.method_60655("branorex", "nether_force_y_fluid");
    public static final class_2960 OVERWORLD_FORCE_Y_FLUID_ID =
            class_2960.method_60655("branorex", "overworld_force_y_fluid");

    /**
     * Each feature object is created once when the class loads and is registered by register().
     * Worldgen then calls that same instance for every placement. All six are built with the same
     * codec constant.
     */
    public static final class_3031<class_3111> NETHER_ROOF_FLUID_FEATURE =
            new NetherRoofFluidFeature(class_3111.field_24893);
    public static final class_3031<class_3111> OVERWORLD_BEDROCK_FLUID_FEATURE =
            new BedrockReplaceFluidFeature(class_3111.field_24893);
    public static final class_3031<class_3111> NETHER_ROOF_BEDROCK_REPLACE_FEATURE =
            new NetherRoofBedrockReplaceFeature(class_3111.field_24893);
    public static final class_3031<class_3111> OVERWORLD_FLOOR_FLUID_FEATURE =
            new OverworldFloorFluidFeature(class_3111.field_24893);
    public static final class_3031<class_3111> NETHER_FORCE_Y_FLUID_FEATURE =
            new NetherForceYFluidFeature(class_3111.field_24893);
    public static final class_3031<class_3111> OVERWORLD_FORCE_Y_FLUID_FEATURE =
            new OverworldForceYFluidFeature(class_3111.field_24893);

    /**
     * These are only keys into the placed-feature registry (class_7924.field_41245), built from
     * the ids above. Nothing is registered here; the keys are resolved when the biome additions
     * below are applied.
     */
    public static final class_5321<class_6796> NETHER_ROOF_FLUID_PLACED =
            class_5321.method_29179(class_7924.field_41245, NETHER_ROOF_FLUID_ID);
    public static final class_5321<class_6796> OVERWORLD_BEDROCK_FLUID_PLACED =
            class_5321.method_29179(class_7924.field_41245, OVERWORLD_BEDROCK_FLUID_ID);
    public static final class_5321<class_6796> NETHER_ROOF_BEDROCK_REPLACE_PLACED =
            class_5321.method_29179(class_7924.field_41245, NETHER_ROOF_BEDROCK_REPLACE_ID);
    public static final class_5321<class_6796> OVERWORLD_FLOOR_FLUID_PLACED =
            class_5321.method_29179(class_7924.field_41245, OVERWORLD_FLOOR_FLUID_ID);
    public static final class_5321<class_6796> NETHER_FORCE_Y_FLUID_PLACED =
            class_5321.method_29179(class_7924.field_41245, NETHER_FORCE_Y_FLUID_ID);
    public static final class_5321<class_6796> OVERWORLD_FORCE_Y_FLUID_PLACED =
            class_5321.method_29179(class_7924.field_41245, OVERWORLD_FORCE_Y_FLUID_ID);

    /**
     * Call once during startup. The features must be in the registry before biomes refer to placed
     * features by key. A second call would try to register the same ids again.
     */
    public static void register() {

        // Each call binds one id to one feature instance. The pairing must match the placed-key
        // constant that shares the id.
        class_2378.method_10230(class_7923.field_41144, NETHER_ROOF_FLUID_ID, NETHER_ROOF_FLUID_FEATURE);
        class_2378.method_10230(class_7923.field_41144, OVERWORLD_BEDROCK_FLUID_ID, OVERWORLD_BEDROCK_FLUID_FEATURE);
        class_2378.method_10230(class_7923.field_41144, NETHER_ROOF_BEDROCK_REPLACE_ID, NETHER_ROOF_BEDROCK_REPLACE_FEATURE);
        class_2378.method_10230(class_7923.field_41144, OVERWORLD_FLOOR_FLUID_ID, OVERWORLD_FLOOR_FLUID_FEATURE);
        class_2378.method_10230(class_7923.field_41144, NETHER_FORCE_Y_FLUID_ID, NETHER_FORCE_Y_FLUID_FEATURE);
        class_2378.method_10230(class_7923.field_41144, OVERWORLD_FORCE_Y_FLUID_ID, OVERWORLD_FORCE_Y_FLUID_FEATURE);

        // Nether biomes get three placements: roof fluid, roof bedrock replacement and forced-Y
        // fluid. All three use the step field_13179.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInTheNether(),
                class_2893.class_2895.field_13179,
                NETHER_ROOF_FLUID_PLACED
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInTheNether(),
                class_2893.class_2895.field_13179,
                NETHER_ROOF_BEDROCK_REPLACE_PLACED
        );
        // Overworld biomes get the bedrock fluid, floor fluid and forced-Y fluid placements in
        // step field_13174, which differs from the Nether step.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13174,
                OVERWORLD_BEDROCK_FLUID_PLACED
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13174,
                OVERWORLD_FLOOR_FLUID_PLACED
        );
        // Forced-Y placements are added last for each dimension. They use the same step as that
        // dimension's other features.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInTheNether(),
                class_2893.class_2895.field_13179,
                NETHER_FORCE_Y_FLUID_PLACED
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13174,
                OVERWORLD_FORCE_Y_FLUID_PLACED
        );
    }
}
