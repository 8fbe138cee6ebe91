// Stand-in for Minecraft's StructureAccessor (intermediary class_5138); the game is not available here.
package net.minecraft;

public class class_5138 {}
