// Stand-in for Minecraft's DrawContext (intermediary class_332); the game is not available here.
package net.minecraft;

/** The renderer is not rebuilt: nothing is drawn. */
public class class_332 {
    public void method_44379(int x1, int y1, int x2, int y2) {}
    public void method_44380() {}
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {}
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) { return x + textRenderer.method_27525(text); }
}
