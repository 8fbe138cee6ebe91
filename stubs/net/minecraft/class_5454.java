// Stand-in for Minecraft's TeleportTarget (intermediary class_5454); the game is not available here.
package net.minecraft;

public record class_5454(class_3218 world, class_243 position, class_243 velocity, float yaw, float pitch, class_9823 callback) {
    public static final class_9823 field_52245 = entity -> {};

    public interface class_9823 {
        void onTransition(class_1297 entity);
    }
}
