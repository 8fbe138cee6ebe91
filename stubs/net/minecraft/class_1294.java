// Stand-in for Minecraft's StatusEffects (intermediary class_1294); the game is not available here.
package net.minecraft;

public class class_1294 {
    public static final class_2960 field_5916 = class_2960.method_60655("minecraft", "nausea");
}
