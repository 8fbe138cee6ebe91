// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796); the game is not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Cooldowns per item, counted in the world's ticks. */
public class class_1796 {
    private final class_1297 owner;
    private final Map<class_1792, Long> ends = new HashMap<>();

    public class_1796(class_1297 owner) { this.owner = owner; }

    /**
     * The game counts its own ticks.
     */
    public void method_62835(class_1799 stack, int ticks) { ends.put(stack.getItem(), owner.world.method_75260() + ticks); }

    public boolean method_7904(class_1799 stack) {
        return owner.world.method_75260() < ends.getOrDefault(stack.getItem(), Long.MIN_VALUE);
    }
}
