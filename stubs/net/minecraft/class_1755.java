// Stand-in for Minecraft's BucketItem (intermediary class_1755); the game is not available here.
package net.minecraft;

public class class_1755 extends class_1792 {
    public class_1755(class_3611 fluid, class_1793 settings) { super(settings); }
}
