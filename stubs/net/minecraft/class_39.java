// Stand-in for Minecraft's LootTables (intermediary class_39); the game is not available here.
package net.minecraft;

public class class_39 {
    public static final class_5321<class_52> field_24050 = new class_5321<>(
            class_2960.method_60655("minecraft", "loot_table"), class_2960.method_60655("minecraft", "chests/ruined_portal"));
}
