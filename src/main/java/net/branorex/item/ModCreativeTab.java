/*
 * Registers one creative-menu item group under the branorex:liquid_portals key, with a portal
 * bottle icon, a translatable title and four entries taken from ModFluids and ModItems. The icon
 * and entries are lambdas, so those static fields are read only when the group builds them. Both
 * ModItems.register() and the fluid registration must have run by then, or the tab would be handed
 * null items.
 */
package net.branorex.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.branorex.fluid.ModFluids;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModCreativeTab {
    public static void register() {
        class_5321<class_1761> branoRexKey = class_5321.method_29179(class_7924.field_44688,
                class_2960.method_60655("branorex", "liquid_portals"));

        class_2378.method_39197(class_7923.field_44687,
                branoRexKey,
                FabricItemGroup.builder()
                        .method_47320(() -> new class_1799(ModItems.PORTAL_BOTTLE))
                        .method_47321(class_2561.method_43471("itemGroup.branorex.liquid_portals"))
                        .method_47317((context, entries) -> {
                            // Entries are added to the tab in the order of these calls, so
                            // reordering the lines reorders the tab.
                            entries.method_45421(ModFluids.LIQUID_NETHER_PORTAL_BUCKET);
                            entries.method_45421(ModItems.PORTAL_BOTTLE);
                            entries.method_45421(ModItems.SPLASH_PORTAL_POTION);
                            entries.method_45421(ModItems.PORTAL_MUSIC_DISC);
                        })
                        .method_47324());
    }
}
