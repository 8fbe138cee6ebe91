// Stand-in for Minecraft's WorldView (intermediary class_4538); the game is not available here.
package net.minecraft;

public interface class_4538 extends class_1922 {
    int method_31607();
    int method_31600();
    class_2874 method_8597();
}
