// Stand-in for Minecraft's FeatureContext (intermediary class_5821); the game is not available here.
package net.minecraft;

/** The world a feature places into (method_33652) and its origin (method_33655). */
public record class_5821<FC>(class_5281 method_33652, class_2338 method_33655) {}
