/*
 * Checks in one start that the mod is wired up: the five bindings and their translations, the
 * payload codecs and receivers, a shield option that already blocks damage, and the settings key
 * opening ForceConfigScreen.
 */
package com.draredex;

import static org.junit.jupiter.api.Assertions.*;

import com.draredex.screen.ForceConfigScreen;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_2561;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {

    @Test
    void launcherRunsEntrypointsAndMixinsApply() {
        assertEquals(List.of("key.draredex.config", "key.draredex.explode", "key.draredex.teleport",
            "key.draredex.remote_attack", "key.draredex.lift"), List.copyOf(class_304.ALL.keySet()));
        class_304.ALL.forEach((name, key) -> assertTrue(class_2561.LANG.containsKey(name) && class_2561.LANG.containsKey(key.method_1423())));
        // Five types: the four sent by the action keys plus CustomEnchantPayload from the
        // workshop.
        assertEquals(5, PayloadTypeRegistry.playC2S().codecs.size());
        assertEquals(5, ServerPlayNetworking.RECEIVERS.size());

        ForceConfig.shieldEnabled = true;
        assertFalse(player.method_5643(new class_1282(null), 5));
        assertEquals(20, player.method_6032());

        press("config");
        assertInstanceOf(ForceConfigScreen.class, client.field_1755);
    }
}
