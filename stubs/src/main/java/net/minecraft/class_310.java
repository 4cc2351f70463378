// Stand-in for Minecraft 1.21.1's MinecraftClient.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    static class_310 instance;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    /** the integrated server of single-player */
    public final MinecraftServer server;
    public class_310(class_746 player, MinecraftServer server) { field_1724 = player; this.server = server; instance = this; }
    public static class_310 method_1551() { return instance; }
    /**
     * Sizes every screen 854 by 480 and never calls the old screen's removed, unlike the game.
     */
    public void method_1507(class_437 screen) { field_1755 = screen; if (screen != null) screen.method_25423(this, 854, 480); }
}
