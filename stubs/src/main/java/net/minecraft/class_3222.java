// Stand-in for Minecraft 1.21.1's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3222(MinecraftServer server, class_1937 world) { super(world); field_13995 = server; }
}
