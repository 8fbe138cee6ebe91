// Stand-in for Minecraft's ClickableWidget (intermediary class_339); the game is not available here.
package net.minecraft;

public class class_339 {
    public final int x, y, width, height;
    public class_2561 message;
    public class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}

    /** Game side: a click inside the widget acts on it. */
    public boolean mouseClicked(class_11909 click) {
        boolean inside = click.comp_4798() >= x && click.comp_4798() < x + width
                && click.comp_4799() >= y && click.comp_4799() < y + height;
        if (inside) onClick();
        return inside;
    }

    protected void onClick() {}
}
