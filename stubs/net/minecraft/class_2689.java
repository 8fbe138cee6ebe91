// Stand-in for Minecraft's StateManager (intermediary class_2689); the game is not available here.
package net.minecraft;

public class class_2689 {
    public static class class_2690<O, S> {
        public class_2690<O, S> method_11667(class_2758... properties) { return this; }
    }
}
