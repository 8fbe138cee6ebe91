/*
 * Tests the mod's client side: the config screen it registers, plus the renderers for its fluid
 * and thrown potion. Before each test the parent screen is shown and then replaced by a screen
 * from the first registered config-screen factory, so that saving or cancelling can be checked to
 * return to the parent. The helpers find widgets by the start of their label, click just inside a
 * widget, and type into text fields. Results are read both from the JSON file on disk and from the
 * live config.
 */
package net.branorex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.branorex.config.BranoRexConfig;
import net.branorex.entity.ModEntities;
import net.branorex.fluid.ModFluids;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_953;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest extends ModTest {
    private final class_310 client = new class_310();
    private final class_437 parent = new class_437(class_2561.method_43470("Mods"));
    private class_437 screen;

    /** ModMenu's config button, on a 400 x 300 window. */
    @BeforeEach
    void openConfigScreen() {
        client.method_1507(parent);
        // Index 0 is the first registered config-screen factory. The parent passed here is where
        // Save & Close and Cancel are expected to return.
        screen = Launcher.CONFIG_SCREENS.get(0).create(parent);
        client.method_1507(screen);
    }

    private class_339 widget(String label) {
        // Matches by prefix, so a toggle whose label ends in its state, such as "Fluid Teleport:
        // §cOFF", is still found by "Fluid Teleport: ". The first child in order wins, and no
        // match throws NoSuchElementException.
        return screen.children.stream().filter(w -> w.message.string().startsWith(label)).findFirst().orElseThrow();
    }

    private void click(String label) {
        class_339 widget = widget(label);
        // Presses at (x + 1, y + 1), one pixel inside the widget's top-left corner, with button 0.
        screen.method_25402(new class_11909(widget.x + 1, widget.y + 1, 0), false);
    }

    private void type(String field, String text) { ((class_342) widget(field)).method_1852(text); }

    private static JsonObject savedConfig() throws Exception { return JsonParser.parseString(Files.readString(configFile)).getAsJsonObject(); }

    @Test
    void saveAndCloseWritesTheSwitchesAndClampedNumbers() throws Exception {
        // The switch starts ON, so one click turns it OFF, and the label text shows the new state
        // after a formatting code.
        click("Fluid Teleport: ");
        assertEquals("Fluid Teleport: §cOFF", widget("Fluid Teleport: ").message.string());
        // 5000 is above the allowed range, so the file gets 2000. The unparsable "abc" leaves 50
        // for Gold Chance.
        type("Nether Y", "5000");
        type("Gold Chance", "abc");
        click("Save & Close");

        JsonObject saved = savedConfig();
        assertFalse(saved.get("enableFluidTeleport").getAsBoolean());
        assertEquals(2000, saved.get("netherRoofSafeY").getAsInt());
        assertEquals(50, saved.get("ruinedPortalGoldChance").getAsInt());
        // Saving updates the in-memory config as well as the file, and closes back to the parent.
        assertFalse(BranoRexConfig.get().enableFluidTeleport);
        assertSame(parent, client.currentScreen);
    }

    @Test
    void resetToDefaultsThenCancelLeavesTheSavedFile() throws Exception {
        // The file is saved with the switch OFF before a new screen is built, so the screen opens
        // from that state and the file text can be compared after Cancel.
        config().enableFluidTeleport = false;
        BranoRexConfig.save();
        String saved = Files.readString(configFile);
        client.method_1507(screen = Launcher.CONFIG_SCREENS.get(0).create(parent));
        type("Nether Y", "7");
        // Reset puts the switch back to ON and Nether Y to "122", overwriting the typed 7, but
        // only on screen.
        click("Reset to Defaults");
        assertEquals("Fluid Teleport: §aON", widget("Fluid Teleport: ").message.string());
        assertEquals("122", ((class_342) widget("Nether Y")).method_1882());
        click("Cancel");
        // Cancel leaves both the file text and the in-memory switch as they were.
        assertEquals(saved, Files.readString(configFile));
        assertFalse(config().enableFluidTeleport);
        assertSame(parent, client.currentScreen);
    }

    @Test
    void scrollingRebuildsTheLayoutAndKeepsWhatWasTyped() {
        type("Nether Y", "99");
        int top = widget("Nether Y").y;
        // One wheel step down (-1) at the window's centre moves the content up 15 pixels.
        screen.method_25401(200, 150, 0, -1);
        assertEquals(top - 15, widget("Nether Y").y);
        assertEquals("99", ((class_342) widget("Nether Y")).method_1882());

        // Both points are at x 359, the scrollbar column on a 400-wide window. Pressing at y 21
        // brings the offset back to 0. Dragging 269 pixels down to y 290 and releasing then
        // scrolls 698 pixels.
        class_11909 thumb = new class_11909(359, 21, 0), bottom = new class_11909(359, 290, 0);
        screen.method_25402(thumb, false);
        assertEquals(top, widget("Nether Y").y);
        screen.method_25403(bottom, 0, 269);
        screen.method_25406(bottom);
        assertEquals(top - 698, widget("Nether Y").y);
        // The widgets are looked up again by label after each scroll, and the typed 99 is still
        // there.
        assertEquals("99", ((class_342) widget("Nether Y")).method_1882());
    }

    @Test
    void theClientDrawsTheFluidWithTheTintedPortalTextureAndThePotionAsAFlyingItem() {
        class_2960 portal = class_2960.method_60655("minecraft", "block/nether_portal");
        // One handler is expected for both the still and the flowing fluid: the nether portal
        // texture for both sprites, tinted 0x9900CC.
        SimpleFluidRenderHandler handler = new SimpleFluidRenderHandler(portal, portal, 0x9900CC);
        assertEquals(handler, FluidRenderHandlerRegistry.INSTANCE.get(ModFluids.STILL_LIQUID_NETHER_PORTAL));
        assertEquals(handler, FluidRenderHandlerRegistry.INSTANCE.get(ModFluids.FLOWING_LIQUID_NETHER_PORTAL));
        assertInstanceOf(class_953.class, EntityRendererRegistry.get(ModEntities.SPLASH_PORTAL_POTION).get());
    }
}
