// Stand-in for Minecraft's LootTable (intermediary class_52); the game is not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_52(List<class_55.class_56> pools) {
    /** Game side: rolls each pool. */
    public List<class_1792> generate(class_5819 random) {
        List<class_1792> loot = new ArrayList<>();
        for (class_55.class_56 pool : pools) pool.roll(random, loot);
        return loot;
    }

    public static class class_53 {
        private final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }

        public class_52 build() { return new class_52(List.copyOf(pools)); }
    }
}
