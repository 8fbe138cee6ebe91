// Stand-in for Minecraft's PlacedFeature (intermediary class_6796); the game is not available here.
package net.minecraft;

public class class_6796 {}
