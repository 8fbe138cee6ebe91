// Stand-in for Minecraft's ItemStack (intermediary class_1799); the game is not available here.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() { return item; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_7960() { return item == null || count <= 0; }
    /**
     * Copies only item and count; the game's copy also carries the stack's components.
     */
    public class_1799 method_7972() { return new class_1799(item, count); }
}
