/*
 * Registers one sound event under the branorex:portal id and keeps it for later use.
 */
package net.branorex.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    /**
     * Null until register() has run.
     */
    public static class_3414 PORTAL_MUSIC;

    public static void register() {
        class_2960 id = class_2960.method_60655("branorex", "portal");
        PORTAL_MUSIC = class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
