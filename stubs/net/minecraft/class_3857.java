// Stand-in for Minecraft's ThrownItemEntity (intermediary class_3857); the game is not available here.
package net.minecraft;

import java.util.List;

public abstract class class_3857 extends class_1297 {
    private class_1309 owner;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        this.owner = owner;
        x = owner.x;
        y = owner.y + 1.52;
        z = owner.z;
    }

    protected abstract class_1792 method_16942();

    protected void method_7488(class_239 hitResult) {}

    /** Velocity of the given speed along the shooter's look, with roll added to the pitch of its rise. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        class_243 look = class_243.fromPolar(pitch, yaw);
        double rise = -Math.sin(Math.toRadians(pitch + roll));
        double length = Math.sqrt(look.x() * look.x() + rise * rise + look.z() * look.z());
        velocity = new class_243(look.x() / length * speed, rise / length * speed, look.z() / length * speed);
    }

    /** Game side: flies one tick with a little gravity; reaching a living entity or a block that is not air, it collides. */
    @Override
    public void tick() {
        x += velocity.x();
        y += velocity.y();
        z += velocity.z();
        velocity = new class_243(velocity.x(), velocity.y() - 0.03, velocity.z());
        List<class_1309> hit = world.method_8390(class_1309.class,
                new class_238(x - 0.5, y - 0.5, z - 0.5, x + 0.5, y + 0.5, z + 0.5), entity -> entity != owner);
        if (!hit.isEmpty()) {
            method_7488(new class_239(class_239.class_240.ENTITY));
        } else if (!world.method_8320(method_24515()).method_26215()) {
            method_7488(new class_3965(method_24515()));
        }
    }
}
