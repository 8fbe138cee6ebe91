/*
 * Keeps the default config text captured at start and writes it back before each test, so changes
 * a test makes through config() do not reach the next test. The spawn and assertAt helpers place
 * entities and check them by world and exact coordinates.
 */
package net.branorex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.branorex.config.BranoRexConfig;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts the mod once a test JVM as Fabric Loader does, with its config in a new folder; each test gets new worlds and the default config. */
public abstract class ModTest {
    protected static Path configFile;
    private static String defaultConfig;
    protected MinecraftServer server;
    protected class_3218 overworld, nether;

    @BeforeAll
    static void startMod() throws IOException {
        Path dir = Files.createTempDirectory("branorex-config");
        // Set before Launcher.start so that the mod writes its config file into the temp folder.
        System.setProperty("fabric.configDir", dir.toString());
        Launcher.start();
        configFile = dir.resolve("branorex.json");
        // The folder started empty, so this is the file the mod wrote with its defaults.
        defaultConfig = Files.readString(configFile);
    }

    @BeforeEach
    void newGame() throws IOException {
        // Writing the file and then loading it resets the shared config that tests read through
        // config().
        Files.writeString(configFile, defaultConfig);
        BranoRexConfig.load();
        server = new MinecraftServer();
        overworld = server.method_3847(class_1937.field_25179);
        nether = server.method_3847(class_1937.field_25180);
    }

    protected static BranoRexConfig config() { return BranoRexConfig.get(); }

    /**
     * Sets the position fields directly, adds the entity to the world, and returns it with its own
     * type.
     */
    protected static <T extends class_1297> T spawn(class_3218 world, T entity, double x, double y, double z) {
        entity.x = x;
        entity.y = y;
        entity.z = z;
        world.method_8649(entity);
        return entity;
    }

    protected static void assertAt(class_1297 entity, class_3218 world, double x, double y, double z) {
        assertSame(world, entity.world);
        // Compared as one vector, so a failure shows all three coordinates.
        assertEquals(new class_243(x, y, z), new class_243(entity.x, entity.y, entity.z));
    }
}
