// Stand-in for Minecraft's MinecraftClient (intermediary class_310); the game is not available here.
package net.minecraft;

public class class_310 {
    public class_437 currentScreen;
    public int width = 400, height = 300; // the window's scaled size

    /** Shows the screen: sized to the window and built. */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, width, height);
    }
}
