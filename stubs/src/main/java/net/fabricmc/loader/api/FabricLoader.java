// Stand-in for Fabric Loader's FabricLoader: the config folder the launcher is given.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    static final FabricLoader INSTANCE = new FabricLoader();
    public Path configDir;
    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return configDir; }
}
