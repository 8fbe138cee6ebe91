// Stand-in for Minecraft's AbstractBlock (intermediary class_4970); the game is not available here.
package net.minecraft;

import java.util.function.Function;

import com.mojang.serialization.MapCodec;

public class class_4970 {
    public class_4970(class_2251 settings) {}

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) { return new MapCodec<>(); }

    public static class class_2251 {
        public static class_2251 method_9630(class_4970 block) { return new class_2251(); }
        public class_2251 method_63500(class_5321<class_2248> key) { return this; }
    }
}
