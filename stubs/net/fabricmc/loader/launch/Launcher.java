// Stand-in for Fabric Loader's launcher (Knot); Fabric Loader is not available here.
// As a Java agent it applies the mixins that fabric.mod.json names while the game's and the mod's
// classes load; as a main it calls the mod's main, client and modmenu entrypoints.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Launcher {
    /** The config screen factories that the modmenu entrypoints handed over, as ModMenu keeps them. */
    public static final List<ConfigScreenFactory<?>> CONFIG_SCREENS = new ArrayList<>();
    private static boolean started;

    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : modJson().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        LauncherMixinService.phases.accept(MixinEnvironment.Phase.INIT);
        LauncherMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Mixins reach only classes under these two packages, while Fabric Loader runs its
                // transformer on every class its own loader defines.
                if (name == null || !(name.startsWith("net/minecraft/") || name.startsWith("net/branorex/"))) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM would ignore this and load the class unmixed: stop loudly instead.
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    public static void main(String[] args) {
        start();
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        // Fabric Loader itself calls no modmenu entrypoints; ModMenu does that, so here the
        // factories are gathered in CONFIG_SCREENS instead.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("modmenu")) {
            CONFIG_SCREENS.add(((ModMenuApi) create(entrypoint)).getModConfigScreenFactory());
        }
    }

    private static Object create(JsonElement entrypoint) {
        try {
            // Only a class name with a no-argument constructor works here; Fabric also accepts
            // field or method references and objects naming an adapter.
            return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + entrypoint, e);
        }
    }

    private static JsonObject modJson() {
        try (Reader reader = new InputStreamReader(
                Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
