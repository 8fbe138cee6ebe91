// Stand-in for Minecraft's Items (intermediary class_1802); the game is not available here.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8054 = item();         // GUNPOWDER
    public static final class_1792 POTION = item();
    public static final class_1792 field_8436 = item();         // SPLASH_POTION
    public static final class_1792 LINGERING_POTION = item();
    public static final class_1792 field_8469 = item();         // GLASS_BOTTLE
    public static final class_1792 field_8550 = item();         // BUCKET

    private static class_1792 item() { return new class_1792(new class_1792.class_1793()); }
}
