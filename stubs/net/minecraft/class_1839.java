// Stand-in for Minecraft's UseAction (intermediary class_1839); the game is not available here.
package net.minecraft;

public enum class_1839 {
    NONE,
    field_8946 // DRINK
}
