/*
 * Starts a new game for every test from an empty temporary config folder, so ForceConfig loads its
 * defaults each time, and offers press, which presses one of the mod's bindings by short name and
 * then runs one tick.
 */
package com.draredex;

import java.nio.file.Path;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** 每个测试一局新游戏 (a fresh stand-in game for each test, started through the launcher) */
abstract class GameTest {
    @TempDir Path config;
    class_310 client;
    class_3222 player;

    @BeforeEach
    void start() throws Exception {
        client = Launcher.start(config);
        player = client.server.player;
    }

    void press(String key) {
        class_304.ALL.get("key.draredex." + key).press();
        Launcher.tick(client);
    }
}
