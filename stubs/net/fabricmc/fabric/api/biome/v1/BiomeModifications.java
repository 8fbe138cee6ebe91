// Stand-in for Fabric API's BiomeModifications; Fabric API is not available here.
// It keeps each added feature; the stand-in chunk generator (class_2794) places them.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1937;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    public record AddedFeature(Predicate<class_5321<class_1937>> selector, class_2893.class_2895 step, class_5321<class_6796> key) {}

    public static final List<AddedFeature> FEATURES = new ArrayList<>();

    public static void addFeature(Predicate<class_5321<class_1937>> selector, class_2893.class_2895 step, class_5321<class_6796> key) {
        FEATURES.add(new AddedFeature(selector, step, key));
    }
}
