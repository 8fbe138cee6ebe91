// Stand-in for Minecraft's ParticleTypes (intermediary class_2398); the game is not available here.
package net.minecraft;

public class class_2398 {
    public static final class_2960 field_11214 = class_2960.method_60655("minecraft", "portal");
}
