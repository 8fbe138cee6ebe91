// Stand-in for Minecraft's BrewingRecipeRegistry (intermediary class_1845); the game is not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_1845 {
    private final Set<class_1792> potionTypes;
    private final Map<List<class_1792>, class_1792> recipes;

    private class_1845(Set<class_1792> potionTypes, Map<List<class_1792>, class_1792> recipes) {
        this.potionTypes = potionTypes;
        this.recipes = recipes;
    }

    /** Game side: what a brewing stand makes of a potion-type input and an ingredient, or null. */
    public class_1792 brew(class_1792 input, class_1792 ingredient) {
        return potionTypes.contains(input) ? recipes.get(List.of(input, ingredient)) : null;
    }

    public static class class_9665 {
        private static final Set<class_1792> POTIONS = Set.of(class_1802.POTION, class_1802.field_8436, class_1802.LINGERING_POTION);
        private final Set<class_1792> potionTypes = new HashSet<>();
        private final Map<List<class_1792>, class_1792> recipes = new HashMap<>();

        public void method_59702(class_1792 item) {
            method_59706(item);
            potionTypes.add(item);
        }

        public void method_59703(class_1792 input, class_1792 ingredient, class_1792 output) {
            method_59706(input);
            method_59706(output);
            recipes.put(List.of(input, ingredient), output);
        }

        private static void method_59706(class_1792 item) {
            if (!POTIONS.contains(item)) throw new IllegalArgumentException("Expected a potion, got: " + item);
        }

        /** Game side: the registry that the builder's recipes make. */
        public class_1845 build() { return new class_1845(potionTypes, recipes); }
    }
}
