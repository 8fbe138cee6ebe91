// Stand-in for Minecraft's FlowableFluid (intermediary class_3609); the game is not available here.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public static final class_2758 field_15900 = new class_2758("level", 1, 8);

    public abstract class_3611 method_15751();
    public abstract class_3611 method_15750();
    protected abstract boolean method_15737(class_3218 world);
    protected abstract void method_15730(class_1936 world, class_2338 pos, class_2680 state);
    protected abstract int method_15733(class_4538 world);
    protected abstract int method_15739(class_4538 world);

    /** The fluid block's level for this fluid state: 0 when still, else 8 less the fluid's level. */
    protected static int method_15741(class_3610 state) {
        return state.fluid().method_15793(state) ? 0 : 8 - Math.min(state.fluid().method_15779(state), 8);
    }
}
