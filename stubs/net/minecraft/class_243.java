// Stand-in for Minecraft's Vec3d (intermediary class_243); the game is not available here.
package net.minecraft;

public record class_243(double x, double y, double z) {
    /** The unit vector looking along this pitch and yaw (degrees). */
    public static class_243 fromPolar(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
}
