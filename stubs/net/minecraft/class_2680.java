// Stand-in for Minecraft's BlockState (intermediary class_2680); the game is not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2758, Integer> properties) {
    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_27852(class_2248 block) { return this.block == block; }

    /**
     * Unchecked here; Minecraft throws for an unknown property or value.
     */
    public class_2680 method_11657(class_2758 property, int value) {
        Map<class_2758, Integer> changed = new HashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }
}
