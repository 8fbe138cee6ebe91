// Stand-in for Minecraft's LootPool (intermediary class_55); the game is not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        private float rolls = 1;
        private final List<class_219> conditions = new ArrayList<>();
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_44 rolls) { this.rolls = rolls.value(); return this; }
        public class_56 method_356(class_219 condition) { conditions.add(condition); return this; }
        public class_56 method_351(class_77 entry) { entries.add(entry); return this; }

        /** When every condition holds, one of the entries for each roll. */
        void roll(class_5819 random, List<class_1792> loot) {
            for (class_219 condition : conditions) {
                if (random.method_43057() >= condition.chance()) return;
            }
            for (int i = 0; i < rolls; i++) loot.add(entries.get(random.method_43048(entries.size())).item());
        }
    }
}
