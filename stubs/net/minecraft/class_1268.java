// Stand-in for Minecraft's Hand (intermediary class_1268); the game is not available here.
package net.minecraft;

public enum class_1268 { MAIN_HAND, OFF_HAND }
