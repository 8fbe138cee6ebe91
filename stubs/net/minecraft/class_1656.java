// Stand-in for Minecraft's PlayerAbilities (intermediary class_1656); the game is not available here.
package net.minecraft;

public class class_1656 {
    public boolean field_7477; // creative mode
}
