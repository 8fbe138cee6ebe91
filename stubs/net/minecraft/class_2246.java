// Stand-in for Minecraft's Blocks (intermediary class_2246); the game is not available here.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = block(); // AIR
    public static final class_2248 field_10205 = block(); // GOLD_BLOCK
    public static final class_2248 field_10382 = block(); // WATER
    public static final class_2248 field_9987 = block();  // BEDROCK
    public static final class_2248 field_27098 = block(); // WATER_CAULDRON
    public static final class_2275 field_10593 = new class_2275(new class_4970.class_2251(), class_5620.field_27775); // CAULDRON

    private static class_2248 block() { return new class_2248(new class_4970.class_2251()); }
}
