// Stand-in for Minecraft's AbstractCauldronBlock (intermediary class_2275); the game is not available here.
package net.minecraft;

public class class_2275 extends class_2248 {
    public final class_5620.class_8821 behaviorMap;

    public class_2275(class_2251 settings, class_5620.class_8821 behaviorMap) {
        super(settings);
        this.behaviorMap = behaviorMap;
    }

    /**
     * Always false here; in the game each cauldron kind decides.
     */
    public boolean method_32766(class_2680 state) { return false; }
    protected double method_31615(class_2680 state) { return 0; }

    /** Game side: a player uses an item on this cauldron; the behaviour kept for the item acts. */
    public class_1269 useItem(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        class_5620 behavior = behaviorMap.comp_1982().get(stack.getItem());
        return behavior == null ? class_1269.field_5811 : behavior.interact(state, world, pos, player, hand, stack);
    }
}
