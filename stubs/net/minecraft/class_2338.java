// Stand-in for Minecraft's BlockPos (intermediary class_2338); the game is not available here.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /** The block that holds this point. */
    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10084() { return new class_2338(x, y + 1, z); }
}
