// Stand-in for Minecraft's FlyingItemEntityRenderer (intermediary class_953); the game is not available here.
package net.minecraft;

/** The renderer is not rebuilt: it draws nothing. */
public class class_953 {}
