// Stand-in for Minecraft's ServerWorld (intermediary class_3218); the game is not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

/** A world of the server; particles are recorded where they are spawned. */
public class class_3218 extends class_1937 implements class_5281 {
    public final List<class_243> particles = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, int logicalHeight) {
        super(server, key, bottomY, height, logicalHeight);
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }

    public Iterable<class_1297> method_27909() { return entities; }

    /**
     * Records one point whatever the count; nothing reaches players.
     */
    public void method_65096(class_2960 particle, double x, double y, double z, int count,
                             double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new class_243(x, y, z));
    }

    /** Game side: one tick of this world; the server's clock advances, then END_WORLD_TICK fires. */
    public void tick() {
        method_8503().ticks++;
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
