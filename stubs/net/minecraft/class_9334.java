// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334); the game is not available here.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9792> field_52175 = new class_9331<>(); // JUKEBOX_PLAYABLE
}
