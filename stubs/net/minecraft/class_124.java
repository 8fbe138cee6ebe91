// Stand-in for Minecraft's Formatting (intermediary class_124); the game is not available here.
package net.minecraft;

public enum class_124 { field_1075, field_1067 }
