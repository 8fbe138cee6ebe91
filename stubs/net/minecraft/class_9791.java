// Stand-in for Minecraft's RegistryPair (intermediary class_9791); the game is not available here.
package net.minecraft;

public record class_9791<T>(class_5321<T> key) {}
