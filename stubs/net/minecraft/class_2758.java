// Stand-in for Minecraft's IntProperty (intermediary class_2758); the game is not available here.
package net.minecraft;

public record class_2758(String name, int min, int max) {}
