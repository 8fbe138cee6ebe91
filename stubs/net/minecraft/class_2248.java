// Stand-in for Minecraft's Block (intermediary class_2248); the game is not available here.
package net.minecraft;

import java.util.Map;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 {
    public class_2248(class_2251 settings) { super(settings); }

    public class_2680 method_9564() { return new class_2680(this, Map.of()); }

    protected MapCodec<? extends class_2248> method_53969() { return method_54094(class_2248::new); }
}
