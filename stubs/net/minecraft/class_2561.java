// Stand-in for Minecraft's Text (intermediary class_2561); the game is not available here.
package net.minecraft;

/** Keeps its string: the literal text, or the translation key. */
public record class_2561(String string) {
    public static class_2561 method_43470(String literal) { return new class_2561(literal); }
    public static class_2561 method_43471(String key) { return new class_2561(key); }
    public class_2561 method_27695(class_124... formattings) { return this; }
}
