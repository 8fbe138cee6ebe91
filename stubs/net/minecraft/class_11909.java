// Stand-in for Minecraft's Click (intermediary class_11909); the game is not available here.
package net.minecraft;

/** A mouse click: x (comp_4798), y (comp_4799) and button (method_74245). */
public record class_11909(double comp_4798, double comp_4799, int method_74245) {}
