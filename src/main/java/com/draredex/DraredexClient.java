/*
 * Registers the five key bindings and, at the end of each client tick, turns their presses into
 * actions: the settings key opens ForceConfigScreen with the current screen as its parent, while
 * the other four only send a payload, so what each action does is decided by the server's
 * receivers.
 */
package com.draredex;

import com.draredex.network.NetworkHandler;
import com.draredex.screen.ForceConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/** 客户端入口: 五个按键 (client entrypoint: the five key bindings) */
public class DraredexClient implements ClientModInitializer {

    /**
     * Every binding gets the id key.draredex.<name> and the shared category.draredex; GameTest and
     * Launcher.main look bindings up by that id.
     */
    private static class_304 key(String name, int code) {
        return KeyBindingHelper.registerKeyBinding(
            new class_304("key.draredex." + name, class_3675.class_307.field_1668, code, "category.draredex"));
    }

    @Override
    public void onInitializeClient() {
        class_304 config = key("config", GLFW.GLFW_KEY_O);
        class_304 explode = key("explode", GLFW.GLFW_KEY_X);
        class_304 teleport = key("teleport", GLFW.GLFW_KEY_V);
        class_304 attack = key("remote_attack", GLFW.GLFW_KEY_G);
        class_304 lift = key("lift", GLFW.GLFW_KEY_H);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no field_1724 the loops below are skipped, so method_1436 is not called on any
            // binding that tick.
            if (client.field_1724 == null) return;
            while (config.method_1436()) client.method_1507(new ForceConfigScreen(client.field_1755));
            while (explode.method_1436()) ClientPlayNetworking.send(new NetworkHandler.ExplodePayload());
            while (teleport.method_1436()) ClientPlayNetworking.send(new NetworkHandler.TeleportPayload());
            while (attack.method_1436()) ClientPlayNetworking.send(new NetworkHandler.RemoteAttackPayload());
            // As in the loops above, each time method_1436 answers true one more payload is sent,
            // all within this one tick.
            while (lift.method_1436()) {
                // 服务器按客户端视线方向举起 (the server lifts along the client's look)
                class_243 eye = client.field_1724.method_33571(), look = client.field_1724.method_5720();
                // Field order is eye x, y, z then look x, y, z, the same order ActionKeysTest uses
                // when it builds this payload by hand.
                ClientPlayNetworking.send(new NetworkHandler.LiftPayload(
                    eye.field_1352, eye.field_1351, eye.field_1350, look.field_1352, look.field_1351, look.field_1350));
            }
        });
    }
}
