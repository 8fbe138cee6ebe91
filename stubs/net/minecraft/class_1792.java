// Stand-in for Minecraft's Item (intermediary class_1792); the game is not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }
    public class_1839 method_7853(class_1799 stack) { return class_1839.NONE; }

    public static class class_1793 {
        public int maxCount = 64;
        public final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        /**
         * Recipe remainder and rarity are dropped here, while the game's Item.Settings keeps both.
         */
        public class_1793 method_7896(class_1792 recipeRemainder) { return this; }
        public class_1793 method_7894(class_1814 rarity) { return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { return this; }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
