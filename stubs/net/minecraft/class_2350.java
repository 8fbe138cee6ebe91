// Stand-in for Minecraft's Direction (intermediary class_2350); the game is not available here.
package net.minecraft;

public enum class_2350 {}
