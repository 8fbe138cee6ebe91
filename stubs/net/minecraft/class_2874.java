// Stand-in for Minecraft's DimensionType (intermediary class_2874); the game is not available here.
package net.minecraft;

/** Only its logical height (comp_653): the heights, from the bottom, that players and portals keep to. */
public record class_2874(int comp_653) {}
