/*
 * A thrown entity whose impact handler moves nearby class_1309 entities between
 * class_1937.field_25179 and field_25180. On impact it runs the parent handling, stops unless
 * method_8608 is false, and gathers targets in a box around itself. It then calls teleportEntity
 * on each target, sends particles and a sound, and finally calls method_31472. teleportEntity
 * picks the other world, scales horizontal coordinates by 8 and clamps height. Entities in any
 * other dimension are left where they are.
 */
package net.branorex.entity;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_5454;

public class SplashPortalPotionEntity extends class_3857 {

    public SplashPortalPotionEntity(class_1299<? extends SplashPortalPotionEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * This reads ModEntities.SPLASH_PORTAL_POTION, so ModEntities.register must already have run.
     */
    public SplashPortalPotionEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(ModEntities.SPLASH_PORTAL_POTION, owner, world, stack);
    }

    @Override
    protected class_1792 method_16942() {
        return class_1802.field_8436;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // The parent handling above runs on both sides. Everything after it runs only when
        // method_8608 is false, which the cast below relies on.
        if (method_73183().method_8608()) return;

        class_3218 serverWorld = (class_3218) method_73183();
        // The box spans 8 by 4 by 8 around the entity, ±4 horizontally and ±2 vertically. The
        // predicate then keeps only entities whose method_5858 value is at most 16.0.
        class_238 box = new class_238(
                method_23317() - 4, method_23318() - 2, method_23321() - 4,
                method_23317() + 4, method_23318() + 2, method_23321() + 4
        );
        List<class_1309> targets = serverWorld.method_8390(
                class_1309.class, box,
                e -> method_5858(e) <= 16.0
        );
        for (class_1309 entity : targets) {
            teleportEntity(serverWorld, entity);
        }
        // Effects are sent at the impact point after all targets have moved.
        serverWorld.method_65096(class_2398.field_11214, method_23317(), method_23318(), method_23321(), 80, 0.5, 0.5, 0.5, 0.2);
        serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_14669, class_3419.field_15254, 1.0f, 1.0f);
        method_31472();
    }

    private void teleportEntity(class_3218 world, class_1309 entity) {
        // Only these two dimension keys are handled, and a world in any other dimension skips both
        // branches.
        if (world.method_27983() == class_1937.field_25179) {
            // Overworld → Nether
            class_3218 nether = world.method_8503().method_3847(class_1937.field_25180);
            // When method_3847 returns null, this entity is not moved.
            if (nether == null) return;
            // Horizontal values are divided by 8: x=100, z=-40 becomes 12.5, -5.
            double nx = entity.method_23317() / 8.0;
            double nz = entity.method_23321() / 8.0;
            // The height is not scaled, only clamped between the target's method_31607()+1 and
            // method_31607()+method_31605()-1. With 0 and 128, y=200 becomes 127 and y=-5 becomes
            // 1.
            double ny = Math.max(nether.method_31607() + 1,
                    Math.min(nether.method_31607() + nether.method_31605() - 1, entity.method_23318()));
            // class_3222 entities go through method_48105 with an empty set and their current
            // method_36454/method_36455 values. Others get a class_5454 that carries their
            // method_18798 value unchanged.
            if (entity instanceof class_3222 player) {
                player.method_48105(nether, nx, ny, nz,
                        Set.of(), player.method_36454(), player.method_36455(), false);
            } else {
                entity.method_5731(new class_5454(nether, new class_243(nx, ny, nz),
                        entity.method_18798(), entity.method_36454(), entity.method_36455(), class_5454.field_52245));
            }
        } else if (world.method_27983() == class_1937.field_25180) {
            // Nether → Overworld
            class_3218 overworld = world.method_8503().method_3847(class_1937.field_25179);
            if (overworld == null) return;
            // This is the inverse scale: 12.5, -5 becomes 100, -40, so a round trip restores x and
            // z while y is only clamped.
            double ox = entity.method_23317() * 8.0;
            double oz = entity.method_23321() * 8.0;
            double oy = Math.max(overworld.method_31607() + 1,
                    Math.min(overworld.method_31607() + overworld.method_31605() - 1, entity.method_23318()));
            if (entity instanceof class_3222 player) {
                player.method_48105(overworld, ox, oy, oz,
                        Set.of(), player.method_36454(), player.method_36455(), false);
            } else {
                entity.method_5731(new class_5454(overworld, new class_243(ox, oy, oz),
                        entity.method_18798(), entity.method_36454(), entity.method_36455(), class_5454.field_52245));
            }
        }
    }
}
