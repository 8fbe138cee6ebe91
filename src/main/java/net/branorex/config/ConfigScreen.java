/*
 * Presents an editable, scrolling form over the settings held by BranoRexConfig. The constructor
 * copies every setting into screen-local booleans and Strings, and method_25426 places toggle
 * buttons and numeric text fields on a fixed row grid offset by top(). Toggles change only that
 * local state. Wheel, track press and thumb drag all go through applyScroll, which copies typed
 * text back into the Strings, clamps the offset and calls method_41843. Save & Close parses and
 * clamps the numbers, writes everything into the shared config and calls BranoRexConfig.save();
 * Cancel returns to the parent without writing.
 */
package net.branorex.config;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/**
 * Settings screen for BranoRex. The layout scrolls with the mouse wheel or by dragging
 * the scrollbar thumb; every scroll rebuilds the widgets at the new offset.
 */
@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {

    /**
     * GAP is the vertical pitch of every row: a widget in row n sits at top() + n * GAP, so row 9
     * is 234 px below the content top. With H = 20 this leaves 6 px between neighbouring widgets.
     */
    private static final int GAP      = 26;
    /**
     * Every widget, header band and the bottom-button strip is W wide and starts at cx - W / 2, so
     * the column spans cx - 150 to cx + 150.
     */
    private static final int W        = 300;
    /**
     * Shared height of buttons, text fields and header bands; contentHeight() adds it once more
     * for the bottom button row.
     */
    private static final int H        = 20;

    // Rows of GAP height before the 3 bottom buttons.
    private static final int ROWS     = 36;

    // Scrollbar geometry — both scroll wheel and thumb-drag drive the same applyScroll().
    private static final int SB_WIDTH = 6;
    /**
     * Puts the scrollbar 8 px right of the widget column: sbX() is cx + W / 2 + 8.
     */
    private static final int SB_GAP   = 8;

    /**
     * The track starts 20 px from the top and ends 10 px above the bottom. method_25394 passes the
     * same band (0, 20 to field_22790 - 10) to method_44379 before drawing the scrolling content,
     * so the thumb's range matches the clipped area.
     */
    private static final int TRACK_PAD_TOP = 20;
    private static final int TRACK_PAD_BOT = 10;

    // Minimum gap between the very top of the scrollable layout and the screen's Y=0 edge. If
    // the content (centered when not scrolled) formula computes less than this, we clamp to it.
    private static final int MIN_TOP = 28;

    // ── Section header rows, in units of GAP from the content top ──
    private static final int HDR_FLUID     = 0;
    /**
     * Header indices must be rows that no widget uses. Widgets fill rows 1–4, 6–15, 17–26 and
     * 28–35, and the bottom buttons sit at row 36, so inserting a row means shifting every later
     * header and widget and raising ROWS.
     */
    private static final int HDR_TELEPORT  = 5;
    private static final int HDR_WORLDGEN  = 16;
    private static final int HDR_ITEMS     = 27;

    /**
     * The screen handed to method_1507 by both Cancel and saveAndClose when leaving.
     */
    private final class_437 parent;

    // Scroll state. 0 = top of layout, positive = scrolled down.
    private int     scrollOffset       = 0;
    /**
     * Set only when a button-0 press lands on the track, and cleared only by a button-0 release.
     * While it is set, drags keep moving the scroll and drawScrollbar keeps the thumb highlighted
     * even if the pointer leaves it.
     */
    private boolean isDraggingScrollbar = false;

    /**
     * Backing text for the eleven numeric fields. method_25426 creates new text-field objects on
     * every run, so typed input survives a scroll or reset only through these Strings:
     * saveTextFields copies into them and method_25426 copies them back with method_1852.
     */
    private String  netherYText, overworldYText, fluidNauseaDurationText;
    private String  forceFluidLayerNetherYText, forceFluidLayerOverworldYText, goldChanceText;
    private String  portalBottleMaxStackText, portalBottleCooldownText, bottleNauseaDurationText;
    private String  splashPotionMaxStackText, splashPotionCooldownText;

    /**
     * Staged toggle values. They start as copies of the loaded config and are written back only in
     * saveAndClose, so Cancel discards edits. Each button's lambda updates its field directly,
     * which is why saveTextFields never needs to sync them.
     */
    private boolean noGravityOverworld, noGravityNether;
    private boolean allowBucketPickup, allowBottleFill, enableFluidTeleport, disableVanillaPortals;
    private boolean forceNetherRoofY, forceOverworldY, teleportAllEntities, clearDestinationBlocks;
    private boolean fluidNauseaEnabled;
    private boolean spawnAtNetherRoof, replaceNetherRoofBedrock, forceFluidLayerNether;
    private boolean spawnAtOverworldFloor, replaceOverworldBedrock, forceFluidLayerOverworld;
    private boolean replaceRuinedPortalGold;
    private boolean enablePortalBottle, bottleNauseaEnabled, enableSplashPortalPotion;

    /**
     * Live text fields from the most recent method_25426 run. They are null until the first build,
     * which is why parse and saveTextFields check for null. saveAndClose reads these widgets'
     * current text, not the backing Strings.
     */
    private class_342 netherYField, overworldYField, fluidNauseaDurationField;
    private class_342 forceFluidLayerNetherYField, forceFluidLayerOverworldYField, goldChanceField;
    private class_342 portalBottleMaxStackField, portalBottleCooldownField, bottleNauseaDurationField;
    private class_342 splashPotionMaxStackField, splashPotionCooldownField;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("BranoRex Config"));
        this.parent = parent;
        // Reads from the object returned by BranoRexConfig.get() but never writes to it here, so
        // nothing in the config changes until saveAndClose. Every value is copied before any
        // widget exists.
        BranoRexConfig cfg = BranoRexConfig.get();
        noGravityOverworld     = cfg.noGravityOverworld;
        noGravityNether        = cfg.noGravityNether;
        allowBucketPickup      = cfg.allowBucketPickup;
        allowBottleFill        = cfg.allowBottleFill;
        enableFluidTeleport    = cfg.enableFluidTeleport;
        disableVanillaPortals  = cfg.disableVanillaPortals;
        forceNetherRoofY       = cfg.forceNetherRoofY;
        forceOverworldY        = cfg.forceOverworldY;
        teleportAllEntities    = cfg.teleportAllEntities;
        clearDestinationBlocks = cfg.clearDestinationBlocks;
        fluidNauseaEnabled     = cfg.fluidNauseaEnabled;
        spawnAtNetherRoof       = cfg.spawnAtNetherRoof;
        replaceNetherRoofBedrock = cfg.replaceNetherRoofBedrock;
        forceFluidLayerNether   = cfg.forceFluidLayerNether;
        spawnAtOverworldFloor   = cfg.spawnAtOverworldFloor;
        replaceOverworldBedrock = cfg.replaceOverworldBedrock;
        forceFluidLayerOverworld = cfg.forceFluidLayerOverworld;
        replaceRuinedPortalGold  = cfg.replaceRuinedPortalGold;
        enablePortalBottle       = cfg.enablePortalBottle;
        bottleNauseaEnabled      = cfg.bottleNauseaEnabled;
        enableSplashPortalPotion = cfg.enableSplashPortalPotion;
        // Numbers are held as text because the fields edit text; for example, a netherRoofSafeY of
        // 122 becomes "122", which method_25426 later puts into netherYField.
        netherYText                  = String.valueOf(cfg.netherRoofSafeY);
        overworldYText               = String.valueOf(cfg.overworldArrivalY);
        fluidNauseaDurationText      = String.valueOf(cfg.fluidNauseaDuration);
        forceFluidLayerNetherYText   = String.valueOf(cfg.forceFluidLayerNetherY);
        forceFluidLayerOverworldYText = String.valueOf(cfg.forceFluidLayerOverworldY);
        goldChanceText               = String.valueOf(cfg.ruinedPortalGoldChance);
        portalBottleMaxStackText     = String.valueOf(cfg.portalBottleMaxStack);
        portalBottleCooldownText     = String.valueOf(cfg.portalBottleCooldown);
        bottleNauseaDurationText     = String.valueOf(cfg.bottleNauseaDuration);
        splashPotionMaxStackText     = String.valueOf(cfg.splashPotionMaxStack);
        splashPotionCooldownText     = String.valueOf(cfg.splashPotionCooldown);
    }

    // ── Scroll layout ──

    // Last row (ROWS * GAP) + 4px spacing + the bottom buttons' height.
    private int contentHeight()    { return ROWS * GAP + 4 + H; }

    // Where topY starts when NOT scrolled: centered, but never closer than MIN_TOP below the top.
    private int startTop()         { return Math.max(MIN_TOP, (field_22790 - contentHeight()) / 2); }

    // topY at the current scroll offset (the thing everything layout/render reads).
    private int top()              { return startTop() - scrollOffset; }

    // Largest scrollOffset such that the content bottom stays >= 10px above screen bottom.
    private int computeMaxScroll() {
        // contentHeight() is 36 * 26 + 4 + 20 = 960. With field_22790 = 240, startTop() is max(28,
        // (240 - 960) / 2 = -360) = 28, so this returns max(0, 28 + 960 - 230) = 758. With
        // field_22790 = 1100, startTop() is 70 and 70 + 960 - 1090 = -60, so the result is 0 and
        // scrolling has no range.
        return Math.max(0, (startTop() + contentHeight()) - (field_22790 - 10));
    }

    // Scrollbar geometry: 8px right of button area, spanning the full track area.
    private int sbX()        { return (field_22789 / 2 + (W / 2)) + SB_GAP; }
    private int trackTop()   { return TRACK_PAD_TOP; }
    /**
     * Example: with field_22790 = 240 the track is 240 - 20 - 10 = 210 px tall, running from y =
     * 20 to y = 230.
     */
    private int trackHeight(){ return field_22790 - TRACK_PAD_TOP - TRACK_PAD_BOT; }

    /**
     * The thumb's share of the track is field_22790 / (field_22790 + max scroll), with a floor of
     * 20 px so it never shrinks below that size. Example: 210 * 240 / (240 + 758) = 50400 / 998,
     * which truncates to 50. With no scroll range the thumb fills the whole track.
     */
    private int thumbHeight() {
        int ms = computeMaxScroll();
        if (ms <= 0) return trackHeight();
        return Math.max(20, trackHeight() * field_22790 / (field_22790 + ms));
    }

    /**
     * The thumb's top travels over trackHeight - thumbHeight pixels in proportion to scrollOffset
     * / max scroll. Example: at offset 379 of 758 it is 20 + 160 * 379 / 758 = 20 + 80 = 100.
     * Multiplying before dividing keeps integer truncation to the final step. The early return for
     * ms <= 0 avoids dividing by zero.
     */
    private int thumbY() {
        int ms = computeMaxScroll();
        if (ms <= 0) return trackTop();
        return trackTop() + (trackHeight() - thumbHeight()) * scrollOffset / ms;
    }

    // ── Widgets ──────────────────────────────────────────────────────────────

    private static class_7919 tip(String text) {
        // Wraps a plain String with class_2561.method_43470 and passes it to
        // class_7919.method_47407. Every button and field description in method_25426 goes through
        // this helper.
        return class_7919.method_47407(class_2561.method_43470(text));
    }

    /**
     * Builds every widget relative to top(), which already subtracts scrollOffset, so the same
     * code serves the first layout and every rebuild after a scroll or reset. Rows are fixed
     * multiples of GAP. The row numbers used here must match the label rows drawn in method_25394
     * and the header indices above.
     */
    @Override
    protected void method_25426() {
        int cx  = this.field_22789 / 2;
        // top() is startTop() - scrollOffset. For example, a start of 28 with offset 100 gives
        // -72, which puts row 1 at -46, above the clipped band.
        int top = top();

        // ── Fluid Behavior ──
        this.method_37063(class_4185.method_46430(noGravityOverworldLabel(), b -> {
            // Each toggle flips its staged boolean and then re-labels the pressed button via
            // method_25355. It uses the same label helper that supplies the initial text, so after
            // a rebuild the new button shows the same ON/OFF state.
            noGravityOverworld = !noGravityOverworld; b.method_25355(noGravityOverworldLabel());
        }).method_46434(cx - W / 2, top + GAP, W, H)
          .method_46436(tip("Disables the fluid from spreading and flowing in the Overworld.")).method_46431());

        this.method_37063(class_4185.method_46430(noGravityNetherLabel(), b -> {
            noGravityNether = !noGravityNether; b.method_25355(noGravityNetherLabel());
        }).method_46434(cx - W / 2, top + 2 * GAP, W, H)
          .method_46436(tip("Disables the fluid from spreading and flowing in the Nether.")).method_46431());

        this.method_37063(class_4185.method_46430(allowBucketPickupLabel(), b -> {
            allowBucketPickup = !allowBucketPickup; b.method_25355(allowBucketPickupLabel());
        }).method_46434(cx - W / 2, top + 3 * GAP, W, H)
          .method_46436(tip("When OFF, players cannot pick up the Liquid Nether Portal fluid with a bucket.")).method_46431());

        this.method_37063(class_4185.method_46430(allowBottleFillLabel(), b -> {
            allowBottleFill = !allowBottleFill; b.method_25355(allowBottleFillLabel());
        }).method_46434(cx - W / 2, top + 4 * GAP, W, H)
          .method_46436(tip("When ON, right-clicking the fluid with an empty glass bottle gives a Bottle of Portal.")).method_46431());

        // ── Teleportation ──
        this.method_37063(class_4185.method_46430(enableFluidTeleportLabel(), b -> {
            enableFluidTeleport = !enableFluidTeleport; b.method_25355(enableFluidTeleportLabel());
        }).method_46434(cx - W / 2, top + 6 * GAP, W, H)
          .method_46436(tip("When OFF, the Liquid Nether Portal fluid will not teleport players or entities.")).method_46431());

        this.method_37063(class_4185.method_46430(disableVanillaPortalsLabel(), b -> {
            disableVanillaPortals = !disableVanillaPortals; b.method_25355(disableVanillaPortalsLabel());
        }).method_46434(cx - W / 2, top + 7 * GAP, W, H)
          .method_46436(tip("Prevents vanilla Nether portal blocks from teleporting players and entities.")).method_46431());

        this.method_37063(class_4185.method_46430(forceNetherYLabel(), b -> {
            forceNetherRoofY = !forceNetherRoofY; b.method_25355(forceNetherYLabel());
        }).method_46434(cx - W / 2, top + 8 * GAP, W, H)
          .method_46436(tip("When ON, teleporting to the Nether always lands at the fixed Y below.\nVanilla: ~122  |  Big Globe (height 1024): ~1018")).method_46431());

        // Each numeric field is created at its row and given its backing String, so text typed
        // before a scroll or a reset reappears. It is stored in its field reference so parse and
        // saveTextFields can reach it, then passed to method_37063 like the buttons.
        netherYField = new class_342(this.field_22793, cx - W / 2, top + 9 * GAP, W, H, class_2561.method_43470("Nether Y"));
        netherYField.method_1880(5);
        netherYField.method_1852(netherYText);
        netherYField.method_47400(tip("Y to arrive at when teleporting into the Nether. Requires 'Force Nether Arrival Y' ON.\nVanilla: 5–126 (default 122)  |  Big Globe: ~1018"));
        this.method_37063(netherYField);

        this.method_37063(class_4185.method_46430(forceOverworldYLabel(), b -> {
            forceOverworldY = !forceOverworldY; b.method_25355(forceOverworldYLabel());
        }).method_46434(cx - W / 2, top + 10 * GAP, W, H)
          .method_46436(tip("When ON, teleporting to the Overworld always lands at the fixed Y below.\nVanilla: ~-58  |  Big Globe (min_y -1024): ~-1019")).method_46431());

        overworldYField = new class_342(this.field_22793, cx - W / 2, top + 11 * GAP, W, H, class_2561.method_43470("Overworld Y"));
        overworldYField.method_1880(6);
        overworldYField.method_1852(overworldYText);
        overworldYField.method_47400(tip("Y to arrive at when teleporting into the Overworld. Requires 'Force Overworld Arrival Y' ON.\nVanilla: -64 to 319 (default -58)  |  Big Globe: ~-1019"));
        this.method_37063(overworldYField);

        this.method_37063(class_4185.method_46430(teleportAllEntitiesLabel(), b -> {
            teleportAllEntities = !teleportAllEntities; b.method_25355(teleportAllEntitiesLabel());
        }).method_46434(cx - W / 2, top + 12 * GAP, W, H)
          .method_46436(tip("When ON, non-player living entities (mobs, animals, etc.) that enter the fluid are also teleported.")).method_46431());

        this.method_37063(class_4185.method_46430(clearDestinationBlocksLabel(), b -> {
            clearDestinationBlocks = !clearDestinationBlocks; b.method_25355(clearDestinationBlocksLabel());
        }).method_46434(cx - W / 2, top + 13 * GAP, W, H)
          .method_46436(tip("When ON, the two blocks at the teleport destination are set to air, preventing suffocation.")).method_46431());

        this.method_37063(class_4185.method_46430(fluidNauseaLabel(), b -> {
            fluidNauseaEnabled = !fluidNauseaEnabled; b.method_25355(fluidNauseaLabel());
        }).method_46434(cx - W / 2, top + 14 * GAP, W, H)
          .method_46436(tip("Applies the Nausea effect to players when they teleport through the fluid. Duration set below.")).method_46431());

        // No range check happens while typing; saveAndClose later clamps this value to 1–6000.
        fluidNauseaDurationField = new class_342(this.field_22793, cx - W / 2, top + 15 * GAP, W, H, class_2561.method_43470("Fluid Nausea Ticks"));
        fluidNauseaDurationField.method_1880(5);
        fluidNauseaDurationField.method_1852(fluidNauseaDurationText);
        fluidNauseaDurationField.method_47400(tip("How long Nausea lasts after fluid teleport, in ticks. 20 ticks = 1 second. Default: 60 (3 s)."));
        this.method_37063(fluidNauseaDurationField);

        // ── World Generation ──
        // Nether group
        this.method_37063(class_4185.method_46430(spawnRoofLabel(), b -> {
            // World generation occupies rows 17–26: the Nether group in rows 17–20, the Overworld
            // group in rows 21–24, and the ruined-portal pair in rows 25–26.
            spawnAtNetherRoof = !spawnAtNetherRoof; b.method_25355(spawnRoofLabel());
        }).method_46434(cx - W / 2, top + 17 * GAP, W, H)
          .method_46436(tip("Generates the fluid just below the Nether bedrock roof during world generation.")).method_46431());

        this.method_37063(class_4185.method_46430(replaceNetherRoofBedrockLabel(), b -> {
            replaceNetherRoofBedrock = !replaceNetherRoofBedrock; b.method_25355(replaceNetherRoofBedrockLabel());
        }).method_46434(cx - W / 2, top + 18 * GAP, W, H)
          .method_46436(tip("Replaces Nether roof bedrock with fluid during world generation. Topmost row is preserved.\nVanilla: y 123–126  |  Big Globe: y 1019–1022")).method_46431());

        this.method_37063(class_4185.method_46430(forceFluidLayerNetherLabel(), b -> {
            forceFluidLayerNether = !forceFluidLayerNether; b.method_25355(forceFluidLayerNetherLabel());
        }).method_46434(cx - W / 2, top + 19 * GAP, W, H)
          .method_46436(tip("Generates a full layer of portal fluid at the fixed Y below in every Nether chunk during world generation.")).method_46431());

        forceFluidLayerNetherYField = new class_342(this.field_22793, cx - W / 2, top + 20 * GAP, W, H, class_2561.method_43470("Nether Fluid Layer Y"));
        forceFluidLayerNetherYField.method_1880(5);
        forceFluidLayerNetherYField.method_1852(forceFluidLayerNetherYText);
        forceFluidLayerNetherYField.method_47400(tip("Y for the Nether fluid layer. Requires 'Force Nether Fluid Layer' ON.\nVanilla: 5–126 (default 120)  |  Big Globe: ~1018"));
        this.method_37063(forceFluidLayerNetherYField);

        // Overworld group
        this.method_37063(class_4185.method_46430(spawnAtOverworldFloorLabel(), b -> {
            spawnAtOverworldFloor = !spawnAtOverworldFloor; b.method_25355(spawnAtOverworldFloorLabel());
        }).method_46434(cx - W / 2, top + 21 * GAP, W, H)
          .method_46436(tip("Generates the fluid just above the Overworld bedrock floor during world generation.")).method_46431());

        this.method_37063(class_4185.method_46430(replaceBedrockLabel(), b -> {
            replaceOverworldBedrock = !replaceOverworldBedrock; b.method_25355(replaceBedrockLabel());
        }).method_46434(cx - W / 2, top + 22 * GAP, W, H)
          .method_46436(tip("Replaces Overworld floor bedrock with fluid during world generation. Bottom row is preserved.\nVanilla: y -63 to -60  |  Big Globe: y -1023 to -1020")).method_46431());

        this.method_37063(class_4185.method_46430(forceFluidLayerOverworldLabel(), b -> {
            forceFluidLayerOverworld = !forceFluidLayerOverworld; b.method_25355(forceFluidLayerOverworldLabel());
        }).method_46434(cx - W / 2, top + 23 * GAP, W, H)
          .method_46436(tip("Generates a full layer of portal fluid at the fixed Y below in every Overworld chunk during world generation.")).method_46431());

        forceFluidLayerOverworldYField = new class_342(this.field_22793, cx - W / 2, top + 24 * GAP, W, H, class_2561.method_43470("Overworld Fluid Layer Y"));
        forceFluidLayerOverworldYField.method_1880(6);
        forceFluidLayerOverworldYField.method_1852(forceFluidLayerOverworldYText);
        forceFluidLayerOverworldYField.method_47400(tip("Y for the Overworld fluid layer. Requires 'Force Overworld Fluid Layer' ON.\nVanilla: -64 to 319 (default -58)  |  Big Globe: ~-1019"));
        this.method_37063(forceFluidLayerOverworldYField);

        // Ruined portal gold replacement
        this.method_37063(class_4185.method_46430(replaceRuinedPortalGoldLabel(), b -> {
            replaceRuinedPortalGold = !replaceRuinedPortalGold; b.method_25355(replaceRuinedPortalGoldLabel());
        }).method_46434(cx - W / 2, top + 25 * GAP, W, H)
          .method_46436(tip("Replaces gold blocks in ruined portal structures with fluid during world generation. Chance set below.")).method_46431());

        // The percentage typed here is clamped to 0–100 in saveAndClose; for example, "150" is
        // stored as 100.
        goldChanceField = new class_342(this.field_22793, cx - W / 2, top + 26 * GAP, W, H, class_2561.method_43470("Gold Chance"));
        goldChanceField.method_1880(3);
        goldChanceField.method_1852(goldChanceText);
        goldChanceField.method_47400(tip("Percentage chance (0–100) each gold block in a ruined portal is replaced with fluid."));
        this.method_37063(goldChanceField);

        // ── Items ──
        this.method_37063(class_4185.method_46430(enablePortalBottleLabel(), b -> {
            enablePortalBottle = !enablePortalBottle; b.method_25355(enablePortalBottleLabel());
        }).method_46434(cx - W / 2, top + 28 * GAP, W, H)
          .method_46436(tip("Enables the Bottle of Portal item. When drunk, teleports you between the Overworld and Nether.")).method_46431());

        // Stack sizes from both stack fields are clamped to 1–64 on save, so "0" becomes 1 and
        // "99" becomes 64.
        portalBottleMaxStackField = new class_342(this.field_22793, cx - W / 2, top + 29 * GAP, W, H, class_2561.method_43470("Portal Bottle Stack Size"));
        portalBottleMaxStackField.method_1880(2);
        portalBottleMaxStackField.method_1852(portalBottleMaxStackText);
        portalBottleMaxStackField.method_47400(tip("Max stack size for the Bottle of Portal (1–64). Takes effect on next game launch."));
        this.method_37063(portalBottleMaxStackField);

        // Both cooldown fields accept 0–72000 on save, so 0 is a valid cooldown here, unlike the
        // nausea durations, whose minimum is 1.
        portalBottleCooldownField = new class_342(this.field_22793, cx - W / 2, top + 30 * GAP, W, H, class_2561.method_43470("Portal Bottle Cooldown"));
        portalBottleCooldownField.method_1880(6);
        portalBottleCooldownField.method_1852(portalBottleCooldownText);
        portalBottleCooldownField.method_47400(tip("Cooldown after drinking the Bottle of Portal, in ticks. 20 = 1 second. Default: 300 (15 s)."));
        this.method_37063(portalBottleCooldownField);

        this.method_37063(class_4185.method_46430(bottleNauseaLabel(), b -> {
            bottleNauseaEnabled = !bottleNauseaEnabled; b.method_25355(bottleNauseaLabel());
        }).method_46434(cx - W / 2, top + 31 * GAP, W, H)
          .method_46436(tip("Applies the Nausea effect to players when they drink the Bottle of Portal. Duration set below.")).method_46431());

        bottleNauseaDurationField = new class_342(this.field_22793, cx - W / 2, top + 32 * GAP, W, H, class_2561.method_43470("Bottle Nausea Ticks"));
        bottleNauseaDurationField.method_1880(5);
        bottleNauseaDurationField.method_1852(bottleNauseaDurationText);
        bottleNauseaDurationField.method_47400(tip("How long Nausea lasts after drinking the Portal Bottle, in ticks. 20 = 1 second. Default: 140 (7 s)."));
        this.method_37063(bottleNauseaDurationField);

        this.method_37063(class_4185.method_46430(enableSplashPortalPotionLabel(), b -> {
            enableSplashPortalPotion = !enableSplashPortalPotion; b.method_25355(enableSplashPortalPotionLabel());
        }).method_46434(cx - W / 2, top + 33 * GAP, W, H)
          .method_46436(tip("Enables the Splash Potion of Portal item. Throw it at entities to teleport them between dimensions.")).method_46431());

        splashPotionMaxStackField = new class_342(this.field_22793, cx - W / 2, top + 34 * GAP, W, H, class_2561.method_43470("Splash Potion Stack Size"));
        splashPotionMaxStackField.method_1880(2);
        splashPotionMaxStackField.method_1852(splashPotionMaxStackText);
        splashPotionMaxStackField.method_47400(tip("Max stack size for the Splash Potion of Portal (1–64). Takes effect on next game launch."));
        this.method_37063(splashPotionMaxStackField);

        splashPotionCooldownField = new class_342(this.field_22793, cx - W / 2, top + 35 * GAP, W, H, class_2561.method_43470("Splash Potion Cooldown"));
        splashPotionCooldownField.method_1880(6);
        splashPotionCooldownField.method_1852(splashPotionCooldownText);
        splashPotionCooldownField.method_47400(tip("Cooldown after throwing the Splash Potion of Portal, in ticks. 20 = 1 second. Default: 1200 (1 min)."));
        this.method_37063(splashPotionCooldownField);

        // ── Bottom buttons, below the last row ──
        int bW = 98; // three buttons spanning W with 2px gaps
        // The three buttons are 98, 98 and 100 px wide with 2 px gaps: 98 + 2 + 98 + 2 + 100 = 300
        // = W, so the last one ends exactly at cx + W / 2. All three sit at top + 36 * GAP + 4,
        // which occupies the final 24 px counted by contentHeight(). Reset changes only screen
        // state.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset to Defaults"), b -> resetToDefaults())
            .method_46434(cx - W / 2,            top + ROWS * GAP + 4, bW, H)
            .method_46436(tip("Resets all settings to their default values. Does not save — click Save & Close to apply.")).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save & Close"), b -> saveAndClose())
            .method_46434(cx - W / 2 + bW + 2,   top + ROWS * GAP + 4, bW, H).method_46431());
        // Leaves without touching BranoRexConfig, so staged toggles and typed text are dropped.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"),       b -> this.field_22787.method_1507(parent))
            .method_46434(cx - W / 2 + (bW + 2) * 2, top + ROWS * GAP + 4, bW + 2, H).method_46431());
    }

    // ── Labels ───────────────────────────────────────────────────────────────

    private class_2561 noGravityOverworldLabel()    { return class_2561.method_43470("No Fluid Spread (Overworld): "        + onOff(noGravityOverworld)); }
    /**
     * Each label helper joins a setting name with onOff() of the current staged boolean. The same
     * helper feeds both the button's initial text and the re-label inside its click lambda, so the
     * two never disagree.
     */
    private class_2561 noGravityNetherLabel()       { return class_2561.method_43470("No Fluid Spread (Nether): "           + onOff(noGravityNether)); }
    private class_2561 allowBucketPickupLabel()     { return class_2561.method_43470("Bucket Pickup: "                      + onOff(allowBucketPickup)); }
    private class_2561 allowBottleFillLabel()       { return class_2561.method_43470("Bottle Fill from Fluid: "             + onOff(allowBottleFill)); }
    private class_2561 enableFluidTeleportLabel()   { return class_2561.method_43470("Fluid Teleport: "                     + onOff(enableFluidTeleport)); }
    private class_2561 disableVanillaPortalsLabel() { return class_2561.method_43470("Disable Vanilla Portals: "            + onOff(disableVanillaPortals)); }
    private class_2561 forceNetherYLabel()          { return class_2561.method_43470("Force Nether Arrival Y: "             + onOff(forceNetherRoofY)); }
    private class_2561 forceOverworldYLabel()       { return class_2561.method_43470("Force Overworld Arrival Y: "          + onOff(forceOverworldY)); }
    private class_2561 teleportAllEntitiesLabel()   { return class_2561.method_43470("Teleport All Entities: "              + onOff(teleportAllEntities)); }
    private class_2561 clearDestinationBlocksLabel(){ return class_2561.method_43470("Clear Destination Blocks: "           + onOff(clearDestinationBlocks)); }
    private class_2561 fluidNauseaLabel()           { return class_2561.method_43470("Fluid Nausea: "                       + onOff(fluidNauseaEnabled)); }
    private class_2561 spawnRoofLabel()             { return class_2561.method_43470("Spawn at Nether Roof: "               + onOff(spawnAtNetherRoof)); }
    private class_2561 replaceNetherRoofBedrockLabel() { return class_2561.method_43470("Replace Nether Roof Bedrock: "       + onOff(replaceNetherRoofBedrock)); }
    private class_2561 forceFluidLayerNetherLabel() { return class_2561.method_43470("Force Nether Fluid Layer: "           + onOff(forceFluidLayerNether)); }
    private class_2561 spawnAtOverworldFloorLabel() { return class_2561.method_43470("Spawn at Overworld Floor: "           + onOff(spawnAtOverworldFloor)); }
    private class_2561 replaceBedrockLabel()        { return class_2561.method_43470("Replace Overworld Bedrock: "          + onOff(replaceOverworldBedrock)); }
    private class_2561 forceFluidLayerOverworldLabel() { return class_2561.method_43470("Force Overworld Fluid Layer: "     + onOff(forceFluidLayerOverworld)); }
    private class_2561 replaceRuinedPortalGoldLabel()  { return class_2561.method_43470("Ruined Portal Gold → Fluid: "        + onOff(replaceRuinedPortalGold)); }
    private class_2561 enablePortalBottleLabel()       { return class_2561.method_43470("Portal Bottle: "                 + onOff(enablePortalBottle)); }
    private class_2561 bottleNauseaLabel()             { return class_2561.method_43470("Bottle Nausea: "                 + onOff(bottleNauseaEnabled)); }
    private class_2561 enableSplashPortalPotionLabel() { return class_2561.method_43470("Splash Potion of Portal: "       + onOff(enableSplashPortalPotion)); }
    /**
     * The §a and §c prefixes are formatting codes that colour ON and OFF differently in the
     * rendered label.
     */
    private String onOff(boolean v) { return v ? "§aON" : "§cOFF"; }

    // ── Defaults & save ──────────────────────────────────────────────────────

    private void resetToDefaults() {
        // Defaults come from a fresh BranoRexConfig instance, so they are whatever its field
        // initialisers produce. The loaded config is not modified, and saveTextFields is not
        // called, so any text typed into the fields is deliberately replaced. scrollOffset is left
        // as is, so the view stays at the same position.
        BranoRexConfig d = new BranoRexConfig();
        noGravityOverworld = d.noGravityOverworld; noGravityNether = d.noGravityNether;
        allowBucketPickup = d.allowBucketPickup;   allowBottleFill = d.allowBottleFill;
        enableFluidTeleport = d.enableFluidTeleport; disableVanillaPortals = d.disableVanillaPortals;
        forceNetherRoofY = d.forceNetherRoofY; forceOverworldY = d.forceOverworldY;
        teleportAllEntities = d.teleportAllEntities; clearDestinationBlocks = d.clearDestinationBlocks; fluidNauseaEnabled = d.fluidNauseaEnabled;
        spawnAtNetherRoof = d.spawnAtNetherRoof; replaceNetherRoofBedrock = d.replaceNetherRoofBedrock;
        forceFluidLayerNether = d.forceFluidLayerNether;
        spawnAtOverworldFloor = d.spawnAtOverworldFloor; replaceOverworldBedrock = d.replaceOverworldBedrock;
        forceFluidLayerOverworld = d.forceFluidLayerOverworld;
        replaceRuinedPortalGold = d.replaceRuinedPortalGold;
        enablePortalBottle = d.enablePortalBottle; bottleNauseaEnabled = d.bottleNauseaEnabled;
        enableSplashPortalPotion = d.enableSplashPortalPotion;
        netherYText = String.valueOf(d.netherRoofSafeY); overworldYText = String.valueOf(d.overworldArrivalY);
        fluidNauseaDurationText = String.valueOf(d.fluidNauseaDuration);
        forceFluidLayerNetherYText = String.valueOf(d.forceFluidLayerNetherY);
        forceFluidLayerOverworldYText = String.valueOf(d.forceFluidLayerOverworldY);
        goldChanceText = String.valueOf(d.ruinedPortalGoldChance);
        portalBottleMaxStackText = String.valueOf(d.portalBottleMaxStack);
        portalBottleCooldownText = String.valueOf(d.portalBottleCooldown);
        bottleNauseaDurationText = String.valueOf(d.bottleNauseaDuration);
        splashPotionMaxStackText = String.valueOf(d.splashPotionMaxStack);
        splashPotionCooldownText = String.valueOf(d.splashPotionCooldown);
        // Runs only after every backing field has been overwritten, so the fields and buttons
        // rebuilt from these values show the defaults. Calling it earlier would rebuild the
        // widgets from the old Strings.
        method_41843();
    }

    private void saveAndClose() {
        // Writes straight into the object returned by BranoRexConfig.get(): the booleans first,
        // then the numbers parsed from the live fields. BranoRexConfig.save() runs only after
        // every assignment, so the saved state includes all of them.
        BranoRexConfig cfg = BranoRexConfig.get();
        cfg.noGravityOverworld     = noGravityOverworld;
        cfg.noGravityNether        = noGravityNether;
        cfg.allowBucketPickup      = allowBucketPickup;
        cfg.allowBottleFill        = allowBottleFill;
        cfg.enableFluidTeleport    = enableFluidTeleport;
        cfg.disableVanillaPortals  = disableVanillaPortals;
        cfg.forceNetherRoofY       = forceNetherRoofY;
        cfg.forceOverworldY        = forceOverworldY;
        cfg.teleportAllEntities    = teleportAllEntities;
        cfg.clearDestinationBlocks = clearDestinationBlocks;
        cfg.fluidNauseaEnabled     = fluidNauseaEnabled;
        cfg.spawnAtNetherRoof       = spawnAtNetherRoof;
        cfg.replaceNetherRoofBedrock = replaceNetherRoofBedrock;
        cfg.forceFluidLayerNether   = forceFluidLayerNether;
        cfg.spawnAtOverworldFloor   = spawnAtOverworldFloor;
        cfg.replaceOverworldBedrock = replaceOverworldBedrock;
        cfg.forceFluidLayerOverworld = forceFluidLayerOverworld;
        cfg.replaceRuinedPortalGold  = replaceRuinedPortalGold;
        cfg.enablePortalBottle       = enablePortalBottle;
        cfg.bottleNauseaEnabled      = bottleNauseaEnabled;
        cfg.enableSplashPortalPotion = enableSplashPortalPotion;
        // Numeric fields are clamped; unparsable input keeps the existing value.
        parse(netherYField,                v -> cfg.netherRoofSafeY         = v, 5,  2000);
        parse(overworldYField,             v -> cfg.overworldArrivalY       = v, -2000, 2000);
        parse(fluidNauseaDurationField,    v -> cfg.fluidNauseaDuration     = v, 1,  6000);
        parse(forceFluidLayerNetherYField, v -> cfg.forceFluidLayerNetherY  = v, 5,  2000);
        parse(forceFluidLayerOverworldYField, v -> cfg.forceFluidLayerOverworldY = v, -2000, 2000);
        parse(goldChanceField,             v -> cfg.ruinedPortalGoldChance  = v, 0,  100);
        parse(portalBottleMaxStackField,   v -> cfg.portalBottleMaxStack    = v, 1,  64);
        parse(portalBottleCooldownField,   v -> cfg.portalBottleCooldown    = v, 0,  72000);
        parse(bottleNauseaDurationField,   v -> cfg.bottleNauseaDuration    = v, 1,  6000);
        parse(splashPotionMaxStackField,   v -> cfg.splashPotionMaxStack    = v, 1,  64);
        parse(splashPotionCooldownField,   v -> cfg.splashPotionCooldown    = v, 0,  72000);
        // Leaving via method_1507 comes after save(), so the parent screen is shown only once the
        // values are written.
        BranoRexConfig.save();
        this.field_22787.method_1507(parent);
    }

    /**
     * Trims the field text, parses it, and clamps it with min(max, ·) and then max(min, ·) before
     * passing it to sink. Example with 1–64: " 70 " becomes 70 and then 64. Empty text, "12a" or
     * "99999999999" throws NumberFormatException, which is swallowed, so sink never runs and the
     * config keeps its previous value. Out-of-range input is clamped silently rather than
     * rejected.
     */
    private void parse(class_342 field, IntConsumer sink, int min, int max) {
        if (field == null) return; // widget not created yet -> keep existing value
        try { sink.accept(Math.max(min, Math.min(max, Integer.parseInt(field.method_1882().trim())))); }
        catch (NumberFormatException ignored) {}
    }

    /** Synchronises all live text field values into their backing Strings before any rebuild.
     *  Does NOT touch the boolean toggle fields — those are always current. */
    private void saveTextFields() {
        // Each null check covers a call made before method_25426 has created that field; in that
        // case the backing String keeps its current value.
        if (netherYField                != null) netherYText                  = netherYField.method_1882();
        if (overworldYField             != null) overworldYText               = overworldYField.method_1882();
        if (fluidNauseaDurationField    != null) fluidNauseaDurationText      = fluidNauseaDurationField.method_1882();
        if (forceFluidLayerNetherYField != null) forceFluidLayerNetherYText   = forceFluidLayerNetherYField.method_1882();
        if (forceFluidLayerOverworldYField != null) forceFluidLayerOverworldYText = forceFluidLayerOverworldYField.method_1882();
        if (goldChanceField             != null) goldChanceText               = goldChanceField.method_1882();
        if (portalBottleMaxStackField   != null) portalBottleMaxStackText     = portalBottleMaxStackField.method_1882();
        if (portalBottleCooldownField   != null) portalBottleCooldownText     = portalBottleCooldownField.method_1882();
        if (bottleNauseaDurationField   != null) bottleNauseaDurationText     = bottleNauseaDurationField.method_1882();
        if (splashPotionMaxStackField   != null) splashPotionMaxStackText     = splashPotionMaxStackField.method_1882();
        if (splashPotionCooldownField   != null) splashPotionCooldownText     = splashPotionCooldownField.method_1882();
    }

    // ── Scroll ───────────────────────────────────────────────────────────────

    /** Clamps newOffset, saves any live text first (the rebuild drops+regenerates the fields),
        then rebuilds. Every scroll input path funnels through here. */
    private void applyScroll(int newOffset) {
        // Must run before method_41843: the next build refills the fields from the backing
        // Strings, so anything typed since the last build would otherwise be lost.
        saveTextFields();
        // Example with a maximum of 758: a request for -15 becomes 0 and a request for 800 becomes
        // 758. When the maximum is 0, every request ends at 0.
        scrollOffset = Math.max(0, Math.min(computeMaxScroll(), newOffset));
        method_41843();
    }

    private void scrollFromMouseY(double mouseY) {
        // Maps the pointer so the thumb's centre follows it. With a track of 210 and a thumb of
        // 50, a mouse y of 45 (20 + 25) gives ratio 0 and offset 0, and a y of 205 gives ratio 1
        // and offset 758. Points beyond the track give ratios outside 0–1, which applyScroll
        // clamps. Math.max(1, …) avoids dividing by zero when the thumb fills the track; the ratio
        // is then multiplied by a maximum of 0.
        int th = trackHeight(), tH = thumbHeight();
        double ratio = (mouseY - trackTop() - tH / 2.0) / Math.max(1, th - tH);
        applyScroll((int) Math.round(ratio * computeMaxScroll()));
    }

    @Override
    public boolean method_25401(double mx, double my, double hAmt, double vAmt) {
        // A positive vAmt lowers the offset, moving the view up. vAmt = -1 adds 15, and vAmt = 0.5
        // gives (int) 7.5 = 7, since the cast truncates toward zero. The method returns true on
        // every call, so the event goes no further.
        applyScroll(scrollOffset - (int)(vAmt * 15)); // one wheel notch = 15px
        return true;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean longPress) {
        // Only a button-0 press inside the track column starts a drag. A press anywhere on the
        // track, not just on the thumb, jumps the view there at once. All other presses go to
        // super, so widgets still receive them.
        if (click.method_74245() == 0 && isOverScrollbar(click.comp_4798(), click.comp_4799())) {
            isDraggingScrollbar = true;
            scrollFromMouseY(click.comp_4799());
            return true;
        }
        return super.method_25402(click, longPress);
    }

    @Override
    public boolean method_25403(class_11909 click, double dX, double dY) {
        // Drag moves count only after a press started on the track. Each move recomputes the
        // offset from the absolute y rather than from dY, so the thumb cannot drift away from the
        // pointer.
        if (isDraggingScrollbar && click.method_74245() == 0) {
            scrollFromMouseY(click.comp_4799());
            return true;
        }
        return super.method_25403(click, dX, dY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Clears the flag wherever the release happens, then still passes the event to super so
        // widgets see the release.
        if (click.method_74245() == 0) isDraggingScrollbar = false;
        return super.method_25406(click);
    }

    /**
     * The hit-test is inclusive on every edge and covers the whole track column, 6 px wide and
     * trackHeight() tall, not only the current thumb.
     */
    private boolean isOverScrollbar(double mx, double my) {
        int x = sbX(), tt = trackTop();
        return mx >= x && mx <= x + SB_WIDTH
            && my >= tt && my <= tt + trackHeight();
    }

    // ── Render ───────────────────────────────────────────────────────────────

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Clips to the same 20 px top and 10 px bottom margins as the scrollbar track, so rows
        // scrolled above or below that band are hidden. Widgets are drawn by super inside the
        // band, then the headers and labels.
        ctx.method_44379(0, 20, this.field_22789, this.field_22790 - 10);
        super.method_25394(ctx, mouseX, mouseY, delta);

        int cx  = this.field_22789 / 2;
        int top = top();

        // Section headers
        drawHeader(ctx, cx, top + HDR_FLUID    * GAP,      "Fluid Behavior");
        drawHeader(ctx, cx, top + HDR_TELEPORT * GAP,      "Teleportation");
        drawHeader(ctx, cx, top + HDR_WORLDGEN * GAP,      "World Generation");
        drawHeader(ctx, cx, top + HDR_ITEMS    * GAP,      "Items");

        // Field labels
        int lx = cx - W / 2;
        // Each label sits 9 px above its field's top edge at the column's left edge. The y values
        // use the same row numbers as method_25426, so moving a field to another row means
        // updating its label here. The §7 prefix is a colour code.
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Nether Arrival Y (vanilla 122 / Big Globe ~1018):"),    lx, top + 9  * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Overworld Arrival Y (vanilla -58 / Big Globe ~-1019):"), lx, top + 11 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Fluid Nausea Duration (ticks):"),                       lx, top + 15 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Nether Fluid Layer Y (vanilla 5-126 / Big Globe ~1018):"), lx, top + 20 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Overworld Fluid Layer Y (vanilla -64-319 / Big Globe ~-1019):"), lx, top + 24 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Ruined Portal Gold Chance (0-100%):"),                   lx, top + 26 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Portal Bottle Max Stack Size (1-64):"),                 lx, top + 29 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Portal Bottle Cooldown (ticks):"),                      lx, top + 30 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Bottle Nausea Duration (ticks):"),                      lx, top + 32 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Splash Potion Max Stack Size (1-64):"),                 lx, top + 34 * GAP - 9, 0xFFFFFF);
        ctx.method_27535(this.field_22793, class_2561.method_43470("§7Splash Potion Cooldown (ticks):"),                      lx, top + 35 * GAP - 9, 0xFFFFFF);

        // Closes the region opened by method_44379. The title and scrollbar are drawn after it so
        // they are not clipped and do not scroll.
        ctx.method_44380();

        // Title, outside the scissor area. Does NOT scroll.
        ctx.method_27534(this.field_22793, this.field_22785, cx, 6, 0xFFFFFF);

        // Scrollbar, drawn above everything.
        drawScrollbar(ctx, mouseX, mouseY);
    }

    private void drawHeader(class_332 ctx, int cx, int y, String label) {
        int hx = cx - W / 2;
        // Draws a translucent dark band over the full W × H row, then a 1 px coloured line along
        // its bottom edge at y + H - 1.
        ctx.method_25294(hx, y, hx + W, y + H, 0x66000000);
        ctx.method_25294(hx, y + H - 1, hx + W, y + H, 0xAABB66FF);
        class_2561 text = class_2561.method_43470(label).method_27695(class_124.field_1075, class_124.field_1067);
        // Centres the styled text by subtracting half of method_27525(text) from cx, and places it
        // 5 px below the band's top.
        ctx.method_27535(this.field_22793, text, cx - this.field_22793.method_27525(text) / 2, y + 5, 0xFFFFFF);
    }

    private void drawScrollbar(class_332 ctx, int mouseX, int mouseY) {
        int x = sbX(), tt = trackTop(), th = trackHeight(), ty = thumbY(), tH = thumbHeight();
        // Draws the track as a dark outer rectangle with a lighter one inset by 1 px, both
        // spanning the full track height regardless of scroll.
        ctx.method_25294(x, tt, x + SB_WIDTH, tt + th, 0x44000000);
        ctx.method_25294(x + 1, tt + 1, x + SB_WIDTH - 1, tt + th - 1, 0x33FFFFFF);
        // The thumb counts as hovered while a drag is active, even if the pointer has left it, so
        // its highlight stays on for the whole drag.
        boolean hovered = isDraggingScrollbar
            || (mouseX >= x && mouseX <= x + SB_WIDTH && mouseY >= ty && mouseY <= ty + tH);
        ctx.method_25294(x, ty, x + SB_WIDTH, ty + tH, hovered ? 0xCCBB66FF : 0xAA8844CC);
    }

}
