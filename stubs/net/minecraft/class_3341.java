// Stand-in for Minecraft's BlockBox (intermediary class_3341); the game is not available here.
package net.minecraft;

/** minX, minY, minZ, maxX, maxY, maxZ, inclusive. */
public record class_3341(int method_35415, int method_35416, int method_35417, int method_35418, int method_35419, int method_35420) {}
