// Stand-in for Minecraft's FluidState (intermediary class_3610); the game is not available here.
package net.minecraft;

import java.util.Map;

/** The fluid (null for none) and its properties. */
public record class_3610(class_3611 fluid, Map<class_2758, Integer> properties) {
    public class_3611 method_15772() { return fluid; }
    public Integer method_11654(class_2758 property) { return properties.get(property); }
}
