// Stand-in for Minecraft's ItemGroup (intermediary class_1761); the game is not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public Supplier<class_1799> icon;
    public class_2561 displayName;
    private class_7914 entryCollector;

    /** Game side: collects the entries when the tab is shown. */
    public List<class_1792> getDisplayItems() {
        List<class_1792> items = new ArrayList<>();
        // The display context is empty here, whereas Minecraft's holds the enabled features, the
        // operator flag and a registry lookup.
        entryCollector.accept(new class_8128(), items::add);
        return items;
    }

    public static class class_8128 {}

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public static class class_7913 {
        private final class_1761 group = new class_1761();

        public class_7913 method_47320(Supplier<class_1799> icon) { group.icon = icon; return this; }
        public class_7913 method_47321(class_2561 displayName) { group.displayName = displayName; return this; }
        public class_7913 method_47317(class_7914 entryCollector) { group.entryCollector = entryCollector; return this; }
        public class_1761 method_47324() { return group; }
    }
}
