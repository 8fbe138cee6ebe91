// Stand-in for Minecraft's PlayerEntity (intermediary class_1657); the game is not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796(this);
    public final Map<class_2960, Integer> stats = new HashMap<>();

    /**
     * Passes a null entity type, where Minecraft passes the player type.
     */
    public class_1657(class_1937 world) { super(null, world); }

    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public class_1796 method_7357() { return cooldowns; }
    public void method_7281(class_2960 stat) { stats.merge(stat, 1, Integer::sum); }
}
