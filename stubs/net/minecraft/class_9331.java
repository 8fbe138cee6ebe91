// Stand-in for Minecraft's ComponentType (intermediary class_9331); the game is not available here.
package net.minecraft;

public class class_9331<T> {}
