// Stand-in for Minecraft's GenerationStep (intermediary class_2893); the game is not available here.
package net.minecraft;

public class class_2893 {
    public enum class_2895 { field_13174, field_13179 }
}
