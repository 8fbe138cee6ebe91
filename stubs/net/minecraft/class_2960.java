// Stand-in for Minecraft's Identifier (intermediary class_2960); the game is not available here.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    /** Game side: reads "namespace:path". */
    public static class_2960 parse(String id) {
        // Without a colon this throws; the game assumes "minecraft".
        String[] parts = id.split(":", 2);
        return new class_2960(parts[0], parts[1]);
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
