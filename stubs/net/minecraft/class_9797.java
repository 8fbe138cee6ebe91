// Stand-in for Minecraft's Portal (intermediary class_9797); the game is not available here.
package net.minecraft;

public interface class_9797 {
    class_9798 method_60778();

    enum class_9798 {
        NONE,
        field_52061 // CONFUSION, the vanilla nether portal's
    }
}
