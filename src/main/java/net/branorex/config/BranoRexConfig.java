/*
 * Keeps the mod's settings as public fields on one shared instance and moves them to and from a
 * pretty-printed branorex.json in the loader's config directory. load either writes the defaults
 * out when no file exists or replaces the shared instance with the parsed file, and save writes
 * whichever instance is current. Values from the file are only seen through get after load has
 * run.
 */
package net.branorex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.branorex.BranoRex;

public class BranoRexConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("branorex.json");

    /**
     * Starts as a default-valued object so get never returns null, even if load is never called or
     * fails; load swaps the reference, so a reference obtained from get earlier keeps the old
     * values.
     */
    private static BranoRexConfig instance = new BranoRexConfig();

    /**
     * These initializers are the defaults: Gson builds the object through the no-argument
     * constructor, so any key absent from the JSON keeps the value given here.
     */
    public boolean forceNetherRoofY = false;
    public int netherRoofSafeY = 122;
    public boolean noGravityOverworld = false;
    public boolean noGravityNether = false;
    public boolean spawnAtNetherRoof = false;
    public boolean replaceNetherRoofBedrock = false;
    public boolean spawnAtOverworldFloor = false;
    public boolean replaceOverworldBedrock = false;
    public boolean forceOverworldY = false;
    public int overworldArrivalY = -58;
    public boolean enablePortalBottle = true;
    public boolean replaceRuinedPortalGold = true;
    public int ruinedPortalGoldChance = 50;
    public boolean teleportAllEntities = true;
    public boolean fluidNauseaEnabled = true;
    public int fluidNauseaDuration = 60;
    public boolean bottleNauseaEnabled = true;
    public int bottleNauseaDuration = 140;
    public boolean disableVanillaPortals = false;
    public boolean enableFluidTeleport = true;
    public boolean enableSplashPortalPotion = true;
    public int splashPotionCooldown = 1200;
    public int portalBottleCooldown = 300;
    public boolean allowBucketPickup = true;
    public boolean allowBottleFill = true;
    public int portalBottleMaxStack = 1;
    public int splashPotionMaxStack = 1;
    public boolean clearDestinationBlocks = false;
    public boolean forceFluidLayerNether = false;
    public int forceFluidLayerNetherY = 120;
    public boolean forceFluidLayerOverworld = false;
    public int forceFluidLayerOverworldY = -58;

    public static BranoRexConfig get() {
        return instance;
    }

    public static void load() {
        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            BranoRexConfig loaded = GSON.fromJson(reader, BranoRexConfig.class);
            // An empty file makes fromJson return null, and the current instance is then kept
            // instead of storing null.
            if (loaded != null) instance = loaded;
        } catch (IOException | JsonParseException e) {
            BranoRex.LOGGER.error("Failed to load config", e);
        }
    }

    public static void save() {
        try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(instance, writer);
        } catch (IOException e) {
            BranoRex.LOGGER.error("Failed to save config", e);
        }
    }
}
