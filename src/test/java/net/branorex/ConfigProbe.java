package net.branorex;

import com.google.gson.Gson;

import net.branorex.config.BranoRexConfig;
import net.fabricmc.loader.launch.Launcher;

/** Starts the mod in a JVM of its own and prints the config it ended up with. */
public class ConfigProbe {
    /**
     * Runs in a JVM of its own so the config is loaded from whatever file the caller prepared.
     */
    public static void main(String[] args) {
        Launcher.main(args);
        // StartTest reads this as the last line of output.
        System.out.println(new Gson().toJson(BranoRexConfig.get()));
    }
}
