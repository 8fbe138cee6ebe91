// Stand-in for Minecraft's CauldronBehavior (intermediary class_5620); the game is not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_5620 {
    class_8821 field_27775 = method_32206("empty");

    class_1269 interact(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_1799 stack);

    static class_8821 method_32206(String name) { return new class_8821(name, new HashMap<>()); }

    /** Fills the cauldron: the new state, an empty bucket in the hand, the sound. */
    static class_1269 method_32207(class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
                                   class_1799 stack, class_2680 state, class_3414 sound) {
        world.method_8501(pos, state);
        player.method_6122(hand, new class_1799(class_1802.field_8550));
        world.method_8396(null, pos, sound, class_3419.field_15245, 1.0f, 1.0f);
        return class_1269.field_5812;
    }

    record class_8821(String name, Map<class_1792, class_5620> comp_1982) {}
}
