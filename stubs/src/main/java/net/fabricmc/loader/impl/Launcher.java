// Stand-in for Fabric Loader's game launch: builds a single-player game, calls the mod's entrypoints and presses the keys named on standard input.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public class Launcher {
    /** 建一局单人游戏, 先调 main 再调 client 入口 (the game, then the main and the client entrypoints) */
    public static class_310 start(Path configDir) throws ReflectiveOperationException {
        FabricLoader.getInstance().configDir = configDir;
        ClientTickEvents.END_CLIENT_TICK.handlers.clear();
        MinecraftServer server = new MinecraftServer();
        server.player = new class_3222(server, new class_1937(false));
        server.player.method_37908().method_8649(server.player);
        class_310 client = new class_310(new class_746(new class_1937(true)), server);
        JsonObject mod = MixinAgent.json("fabric.mod.json");
        MixinAgent.json("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
            .forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
        return client;
    }

    /**
     * Each entry is taken as a plain class name built through a public no-argument constructor;
     * Fabric Loader also accepts objects naming an adapter, and method or field references.
     */
    static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    /** 客户端 tick, 然后服务器执行排队任务 (a client tick, then the server's queued tasks) */
    public static void tick(class_310 client) {
        class_3222 player = client.server.player;
        client.field_1724.pos = player.pos;
        player.yaw = client.field_1724.yaw;
        player.pitch = client.field_1724.pitch;
        ClientTickEvents.END_CLIENT_TICK.handlers.forEach(h -> h.onEndTick(client));
        client.server.runTasks();
    }

    public static void main(String[] args) throws Exception {
        class_310 client = start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            class_304 key = class_304.ALL.get(line.trim());
            if (key == null) {
                System.out.println("unknown key " + line + "; keys: " + class_304.ALL.keySet());
                continue;
            }
            key.press();
            tick(client);
            class_3222 p = client.server.player;
            System.out.printf("%s: pos %.2f %.2f %.2f, health %.1f, screen %s%n", line.trim(), p.method_23317(), p.method_23318(), p.method_23321(),
                p.method_6032(), client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName());
        }
    }
}
