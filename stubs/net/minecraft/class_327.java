// Stand-in for Minecraft's TextRenderer (intermediary class_327); the game is not available here.
package net.minecraft;

/** Draws nothing; a text is 6 pixels wide a character. */
public class class_327 {
    public int method_27525(class_2561 text) { return text.string().length() * 6; }
}
