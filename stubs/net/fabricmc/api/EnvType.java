// Stand-in for Fabric Loader's EnvType; Fabric Loader is not available here.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
