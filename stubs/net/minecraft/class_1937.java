// Stand-in for Minecraft's World (intermediary class_1937); the game is not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/** Holds the blocks set in it (air elsewhere) and its entities; sounds are recorded. */
public class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = dimension("overworld");
    public static final class_5321<class_1937> field_25180 = dimension("the_nether");

    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final int bottomY, height;
    private final class_2874 dimension;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_5819 random = new class_5819(0);
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, int logicalHeight) {
        this.server = server;
        this.key = key;
        this.bottomY = bottomY;
        this.height = height;
        this.dimension = new class_2874(logicalHeight);
    }

    private static class_5321<class_1937> dimension(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "dimension"), class_2960.method_60655("minecraft", name));
    }

    public class_5321<class_1937> method_27983() { return key; }
    public MinecraftServer method_8503() { return server; }
    public long method_75260() { return server.ticks; }
    /**
     * Always false here, so callers take the server path; Minecraft's World answers with its
     * client flag.
     */
    public boolean method_8608() { return false; }
    public class_5819 method_8409() { return random; }
    @Override public int method_31607() { return bottomY; }
    public int method_31605() { return height; }
    @Override public int method_31600() { return bottomY + height - 1; }
    @Override public class_2874 method_8597() { return dimension; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(method_8320(pos).method_26204() instanceof class_2404 block ? block.fluid : null, Map.of());
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored and no neighbours update; unlike Minecraft, a position outside the
        // height range is stored and true is still returned.
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * Records the sound only; Minecraft sends it to nearby players.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.x, entity.y, entity.z) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
