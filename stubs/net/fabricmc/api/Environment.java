// Stand-in for Fabric Loader's Environment annotation; Fabric Loader is not available here.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
