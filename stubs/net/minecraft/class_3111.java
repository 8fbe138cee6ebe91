// Stand-in for Minecraft's DefaultFeatureConfig (intermediary class_3111); the game is not available here.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_3111 {
    public static final Codec<class_3111> field_24893 = new Codec<>();
}
