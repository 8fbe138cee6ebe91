// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794); the game is not available here.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;

public class class_2794 {
    /**
     * Game side: decorates a chunk. Each added feature whose selector takes this world is read from its
     * placed-feature file, then its configured-feature file, found in the feature registry under its
     * type, and placed with the chunk's corner as origin.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void generateFeatures(class_3218 world, class_1923 chunk) {
        for (BiomeModifications.AddedFeature added : BiomeModifications.FEATURES) {
            if (!added.selector().test(world.method_27983())) continue;
            String configured = read("placed_feature", added.key().value()).get("feature").getAsString();
            String type = read("configured_feature", class_2960.parse(configured)).get("type").getAsString();
            class_3031 feature = class_7923.field_41144.get(class_2960.parse(type));
            feature.method_13151(new class_5821<>(world, new class_2338(chunk.method_8326(), world.method_31607(), chunk.method_8328())));
        }
    }

    private static JsonObject read(String folder, class_2960 id) {
        String path = "data/" + id.namespace() + "/worldgen/" + folder + "/" + id.path() + ".json";
        try (Reader reader = new InputStreamReader(class_2794.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
