// Stand-in for Minecraft's Rarity (intermediary class_1814); the game is not available here.
package net.minecraft;

public enum class_1814 { field_8903 }
