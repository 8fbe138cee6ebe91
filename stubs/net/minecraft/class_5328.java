// Stand-in for Minecraft's ItemUsage (intermediary class_5328); the game is not available here.
package net.minecraft;

public class class_5328 {
    public static class_1269 method_29282(class_1937 world, class_1657 player, class_1268 hand) {
        player.setCurrentHand(hand);
        return class_1269.field_5812;
    }
}
