// Stand-in for Minecraft's MinecraftServer; the game is not available here.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

/** Holds the Overworld (y -64 to 319) and the Nether (y 0 to 255, logical height 128), and the tick counter that they share. */
public class MinecraftServer {
    public long ticks;
    private final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();

    public MinecraftServer() { method_3735(); }

    public void method_3735() {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, -64, 384, 384));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180, 0, 256, 128));
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
}
