// Stand-in for Minecraft's Stats (intermediary class_3468); the game is not available here.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15373 = class_2960.method_60655("minecraft", "interact_with_cauldron");
}
