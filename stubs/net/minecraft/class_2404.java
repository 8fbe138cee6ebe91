// Stand-in for Minecraft's FluidBlock (intermediary class_2404); the game is not available here.
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = new class_2758("level", 0, 15);
    public final class_3609 fluid;

    public class_2404(class_3609 fluid, class_2251 settings) {
        super(settings);
        this.fluid = fluid;
    }
}
