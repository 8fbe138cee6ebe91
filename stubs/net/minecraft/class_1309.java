// Stand-in for Minecraft's LivingEntity (intermediary class_1309); the game is not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final List<class_1293> effects = new ArrayList<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public class_1268 activeHand;
    private int useTimeLeft;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, new class_1799(null, 0)); }
    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    /** Game side: starts using the item in this hand. */
    public void setCurrentHand(class_1268 hand) {
        activeHand = hand;
        class_1799 stack = method_5998(hand);
        useTimeLeft = stack.getItem().method_7881(stack, this);
    }

    /** Game side: ticks the item in use, and finishes it once its use time is over. */
    @Override
    public void tick() {
        if (activeHand == null) return;
        class_1799 stack = method_5998(activeHand);
        stack.getItem().method_7852(world, this, stack, useTimeLeft);
        if (--useTimeLeft > 0) return;
        class_1268 hand = activeHand;
        activeHand = null;
        method_6122(hand, stack.getItem().method_7861(stack, world, this));
    }
}
