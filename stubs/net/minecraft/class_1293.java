// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293); the game is not available here.
package net.minecraft;

public record class_1293(class_2960 effect, int duration, int amplifier, boolean ambient, boolean visible) {}
