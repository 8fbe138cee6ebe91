/*
 * Tests what starting the mod does. Its fluids, blocks, items, entity, sound, world-gen features
 * and creative tab must each be registered under the expected id, and the config file must be
 * written with defaults or read back. Cases that start from a given config file each run
 * ConfigProbe in a new JVM, so that start reads that file afresh. The last line the child prints
 * is taken as the config it loaded.
 */
package net.branorex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.branorex.config.BranoRexConfig;
import net.branorex.entity.ModEntities;
import net.branorex.fluid.ModFluids;
import net.branorex.item.ModItems;
import net.branorex.sound.ModSounds;
import net.branorex.worldgen.ModWorldGen;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest extends ModTest {

    /**
     * Every id in these checks uses the branorex namespace.
     */
    private static class_2960 id(String path) { return class_2960.method_60655("branorex", path); }

    @Test
    void startRegistersTheModsContent() {
        assertSame(ModFluids.STILL_LIQUID_NETHER_PORTAL, class_7923.field_41173.get(id("liquid_nether_portal")));
        assertSame(ModFluids.FLOWING_LIQUID_NETHER_PORTAL, class_7923.field_41173.get(id("flowing_liquid_nether_portal")));
        assertSame(ModFluids.LIQUID_NETHER_PORTAL_BLOCK, class_7923.field_41175.get(id("liquid_nether_portal")));
        assertSame(net.branorex.block.ModBlocks.LIQUID_PORTAL_CAULDRON, class_7923.field_41175.get(id("liquid_portal_cauldron")));
        assertSame(ModFluids.LIQUID_NETHER_PORTAL_BUCKET, class_7923.field_41178.get(id("liquid_nether_portal_bucket")));
        assertSame(ModItems.PORTAL_BOTTLE, class_7923.field_41178.get(id("portal_bottle")));
        assertSame(ModItems.SPLASH_PORTAL_POTION, class_7923.field_41178.get(id("splash_portal_potion")));
        assertSame(ModItems.PORTAL_MUSIC_DISC, class_7923.field_41178.get(id("portal_music_disc")));
        assertSame(ModEntities.SPLASH_PORTAL_POTION, class_7923.field_41177.get(id("splash_portal_potion")));
        assertSame(ModSounds.PORTAL_MUSIC, class_7923.field_41172.get(id("portal")));
        // World-gen ids come from ModWorldGen's own constants rather than from strings written
        // here.
        assertSame(ModWorldGen.NETHER_ROOF_FLUID_FEATURE, class_7923.field_41144.get(ModWorldGen.NETHER_ROOF_FLUID_ID));
        assertSame(ModWorldGen.OVERWORLD_BEDROCK_FLUID_FEATURE, class_7923.field_41144.get(ModWorldGen.OVERWORLD_BEDROCK_FLUID_ID));
        assertSame(ModWorldGen.NETHER_ROOF_BEDROCK_REPLACE_FEATURE, class_7923.field_41144.get(ModWorldGen.NETHER_ROOF_BEDROCK_REPLACE_ID));
        assertSame(ModWorldGen.OVERWORLD_FLOOR_FLUID_FEATURE, class_7923.field_41144.get(ModWorldGen.OVERWORLD_FLOOR_FLUID_ID));
        assertSame(ModWorldGen.NETHER_FORCE_Y_FLUID_FEATURE, class_7923.field_41144.get(ModWorldGen.NETHER_FORCE_Y_FLUID_ID));
        assertSame(ModWorldGen.OVERWORLD_FORCE_Y_FLUID_FEATURE, class_7923.field_41144.get(ModWorldGen.OVERWORLD_FORCE_Y_FLUID_ID));
        // The tab's display name is the translation key itself.
        assertEquals("itemGroup.branorex.liquid_portals", class_7923.field_44687.get(id("liquid_portals")).displayName.string());
    }

    @Test
    void aStartWithNoConfigFileWritesTheDefaults() throws Exception {
        // ModTest's folder started empty, so this file was written at start. It must match a new
        // BranoRexConfig serialized by Gson.
        assertEquals(defaults(), JsonParser.parseString(Files.readString(configFile)));
    }

    @Test
    void aStartKeepsEditedValuesAndAnEmptyOrMalformedFileLeavesTheDefaults() throws Exception {
        // Keys present in the file keep their values, and missing keys get their defaults.
        JsonObject edited = startWith("{\"netherRoofSafeY\": 100, \"teleportAllEntities\": false}");
        assertEquals(100, edited.get("netherRoofSafeY").getAsInt());
        assertEquals(false, edited.get("teleportAllEntities").getAsBoolean());
        assertEquals(defaults().get("enableFluidTeleport"), edited.get("enableFluidTeleport"));
        // An empty file and truncated JSON both give the full defaults, and the start still exits
        // with 0.
        assertEquals(defaults(), startWith(""));
        assertEquals(defaults(), startWith("{\"netherRoofSafeY\": 100,"));
    }

    private static JsonObject defaults() {
        // The defaults come from a new instance's field values, serialized by Gson.
        return JsonParser.parseString(new Gson().toJson(new BranoRexConfig())).getAsJsonObject();
    }

    /** Starts the mod in a new JVM with this config file; the config it loaded. */
    private static JsonObject startWith(String file) throws IOException, InterruptedException {
        // A new folder for each call, so each child JVM sees only this file.
        Path dir = Files.createTempDirectory("branorex-start");
        Files.writeString(dir.resolve("branorex.json"), file);
        // The child runs the same java binary and classpath, with the agent jar named by the
        // agent.jar property. The config folder is passed as -Dfabric.configDir, just as ModTest
        // sets it.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + System.getProperty("agent.jar"), "-Dfabric.configDir=" + dir,
                "-cp", System.getProperty("java.class.path"), ConfigProbe.class.getName())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // All output is read before waitFor, so a full pipe cannot stall the child.
        List<String> lines = new String(process.getInputStream().readAllBytes()).lines().toList();
        // A non-zero exit fails here, before any parsing.
        assertEquals(0, process.waitFor());
        // Only the last line is parsed, because ConfigProbe prints the config after whatever the
        // start itself writes to stdout.
        return JsonParser.parseString(lines.get(lines.size() - 1)).getAsJsonObject();
    }
}
