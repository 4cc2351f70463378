package com.draredex;

import com.draredex.network.NetworkHandler;

import net.fabricmc.api.ModInitializer;

/** 服务端入口: 读取设置, 注册网络包 (main entrypoint: load the settings, register the payloads) */
public class DraredexMod implements ModInitializer {
    @Override
    public void onInitialize() {
        // Settings are loaded before the receivers exist, so the first payload already sees the
        // saved values.
        ForceConfig.load();
        NetworkHandler.registerServer();
    }
}
