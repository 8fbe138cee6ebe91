// Stand-in for Minecraft's ChunkPos (intermediary class_1923); the game is not available here.
package net.minecraft;

public record class_1923(int x, int z) {
    public class_1923(class_2338 pos) { this(Math.floorDiv(pos.x(), 16), Math.floorDiv(pos.z(), 16)); }

    public int method_8326() { return x * 16; }
    public int method_8328() { return z * 16; }
}
