// Stand-in for Minecraft's Entity (intermediary class_1297); the game is not available here.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    public class_1937 world;
    public double x, y, z;
    public float yaw, pitch;
    public class_243 velocity = new class_243(0, 0, 0);
    /** The portal this entity is about to use (the game's portal delay starts from it). */
    public class_9797 portal;

    public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_18798() { return velocity; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_73183() { return world; }

    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void method_31472() { world.entities.remove(this); }

    /**
     * Flags and resetCamera are ignored, and the move never fails here.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world.entities.remove(this);
        world.entities.add(this);
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    public class_1297 method_5731(class_5454 target) {
        method_48105(target.world(), target.position().x(), target.position().y(), target.position().z(),
                Set.of(), target.yaw(), target.pitch(), false);
        velocity = target.velocity();
        target.callback().onTransition(this);
        return this;
    }

    public void method_60697(class_9797 portal, class_2338 pos) { this.portal = portal; }

    /** From the eyes along the look, the first block that is not air within maxDistance, or a miss. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 look = class_243.fromPolar(pitch, yaw);
        for (double d = 0; d <= maxDistance; d += 0.05) {
            class_2338 pos = class_2338.ofFloored(x + look.x() * d, y + 1.62 + look.y() * d, z + look.z() * d);
            class_2680 state = world.method_8320(pos);
            if (!state.method_26215() && (includeFluids || !(state.method_26204() instanceof class_2404))) {
                return new class_3965(pos);
            }
        }
        return new class_239(class_239.class_240.MISS);
    }

    /** Game side: one tick of this entity. */
    public void tick() {}
}
