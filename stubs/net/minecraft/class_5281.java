// Stand-in for Minecraft's StructureWorldAccess (intermediary class_5281); the game is not available here.
package net.minecraft;

public interface class_5281 extends class_1936 {}
