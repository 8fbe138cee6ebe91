/*
 * Tests content the mod hooks into game loading: a brewing recipe, a music disc in one chest loot
 * table, the disc's jukebox song and its resource files, and the creative tab with its
 * translations. The Fabric events are invoked directly on new builders, so each check sees only
 * what the listeners add. Resource files are read as JSON from the test classpath.
 */
package net.branorex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.branorex.fluid.ModFluids;
import net.branorex.item.ModItems;
import net.branorex.sound.ModSounds;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1761;
import net.minecraft.class_1802;
import net.minecraft.class_1845;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9792;

import org.junit.jupiter.api.Test;

class GameLoadTest extends ModTest {

    private static JsonObject resource(String path) {
        // A missing path gives a null stream, so the test fails with an exception rather than an
        // assertion.
        return JsonParser.parseReader(new InputStreamReader(GameLoadTest.class.getClassLoader().getResourceAsStream(path))).getAsJsonObject();
    }

    @Test
    void aBottleOfPortalWithGunpowderBrewsIntoASplashPotionOfPortal() {
        class_1845.class_9665 builder = new class_1845.class_9665();
        // Runs the registered brewing listeners on an empty builder, so the recipes come only from
        // them.
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(builder);
        class_1845 brewing = builder.build();
        // PORTAL_BOTTLE with field_8054 brews the splash potion, while field_8469 as the
        // ingredient brews nothing.
        assertSame(ModItems.SPLASH_PORTAL_POTION, brewing.brew(ModItems.PORTAL_BOTTLE, class_1802.field_8054));
        assertNull(brewing.brew(ModItems.PORTAL_BOTTLE, class_1802.field_8469));
        // Registering field_8054 a second time throws, which shows the listener already registered
        // it.
        assertThrows(IllegalArgumentException.class, () -> builder.method_59702(class_1802.field_8054));
    }

    private static class_52 loadLootTable(class_5321<class_52> key) {
        class_52.class_53 builder = new class_52.class_53();
        // Starts from an empty table, so the result holds only the pools the listener adds for
        // this key.
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA);
        return builder.build();
    }

    @Test
    void aboutOneRuinedPortalChestInTenHoldsTheDisc() {
        class_52 table = loadLootTable(class_39.field_24050);
        // The fixed seed 42 makes the 1000 rolls the same on every run.
        class_5819 random = new class_5819(42);
        int discs = 0;
        for (int chest = 0; chest < 1000; chest++) {
            List<?> loot = table.generate(random);
            // Each chest holds either nothing or exactly one disc, so loot.size() counts discs.
            assertTrue(loot.isEmpty() || loot.equals(List.of(ModItems.PORTAL_MUSIC_DISC)));
            discs += loot.size();
        }
        // About one chest in ten means around 100 discs in 1000 chests. The range 50 to 150 allows
        // for random spread.
        assertTrue(discs >= 50 && discs <= 150, discs + " discs in 1000 chests");

        class_5321<class_52> other = new class_5321<>(class_39.field_24050.registry(), class_2960.method_60655("minecraft", "chests/desert_pyramid"));
        // A different chest key, desert_pyramid, gets no pools from the listener.
        assertTrue(loadLootTable(other).pools().isEmpty());
    }

    @Test
    void theDiscPlaysThePortalSong() {
        // The cast fails if the component stored under field_52175 has another type.
        class_9792 playable = (class_9792) ModItems.PORTAL_MUSIC_DISC.settings.components.get(class_9334.field_52175);
        assertEquals(class_7924.field_52176.value(), playable.song().key().registry());
        class_2960 song = playable.song().key().value();
        assertEquals("branorex:portal", song.toString());

        // The song id maps to a path of the form data/<namespace>/jukebox_song/<path>.json, here
        // data/branorex/jukebox_song/portal.json.
        JsonObject songFile = resource("data/" + song.namespace() + "/jukebox_song/" + song.path() + ".json");
        assertEquals(ModSounds.PORTAL_MUSIC.id().toString(), songFile.get("sound_event").getAsString());
        String description = songFile.getAsJsonObject("description").get("translate").getAsString();
        // The song's description key must be in en_us.json.
        assertTrue(resource("assets/branorex/lang/en_us.json").has(description));
        // The first sound listed for the "portal" event must name branorex:portal, and its audio
        // file must exist at sounds/portal.ogg.
        assertEquals("branorex:portal", resource("assets/branorex/sounds.json").getAsJsonObject("portal")
                .getAsJsonArray("sounds").get(0).getAsJsonObject().get("name").getAsString());
        assertNotNull(getClass().getClassLoader().getResource("assets/branorex/sounds/portal.ogg"));
    }

    @Test
    void theCreativeTabListsTheModsItemsUnderItsTitle() {
        class_1761 tab = class_7923.field_44687.get(class_2960.method_60655("branorex", "liquid_portals"));
        // The order matters: bucket, bottle, splash potion, then disc. The tab's icon must be the
        // bottle.
        assertEquals(List.of(ModFluids.LIQUID_NETHER_PORTAL_BUCKET, ModItems.PORTAL_BOTTLE, ModItems.SPLASH_PORTAL_POTION,
                ModItems.PORTAL_MUSIC_DISC), tab.getDisplayItems());
        assertTrue(tab.icon.get().method_31574(ModItems.PORTAL_BOTTLE));

        JsonObject lang = resource("assets/branorex/lang/en_us.json");
        // The tab title is a translation key, so it is looked up in the language file along with
        // each item, block and entity key below.
        assertTrue(lang.has(tab.displayName.string()));
        for (String key : List.of("item.branorex.liquid_nether_portal_bucket", "item.branorex.portal_bottle",
                "item.branorex.splash_portal_potion", "item.branorex.portal_music_disc", "block.branorex.liquid_nether_portal",
                "block.branorex.liquid_portal_cauldron", "entity.branorex.splash_portal_potion")) {
            assertTrue(lang.has(key), key);
        }
    }
}
