// Stand-in for Minecraft's SoundEvents (intermediary class_3417); the game is not available here.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14669 = of("block.portal.travel");
    public static final class_3414 field_14716 = of("block.portal.trigger");
    public static final class_3414 field_14779 = of("item.bottle.fill");
    public static final class_3414 field_14802 = of("entity.generic.drink");
    public static final class_3414 field_14910 = of("entity.splash_potion.throw");
    public static final class_3414 field_15010 = of("item.bucket.empty");
    public static final class_3414 field_15202 = of("item.bucket.fill");

    /**
     * Unregistered here; Minecraft's sound events are entered in the sound registry.
     */
    private static class_3414 of(String name) { return class_3414.method_47908(class_2960.method_60655("minecraft", name)); }
}
