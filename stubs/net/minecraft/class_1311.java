// Stand-in for Minecraft's SpawnGroup (intermediary class_1311); the game is not available here.
package net.minecraft;

public enum class_1311 { field_17715 }
