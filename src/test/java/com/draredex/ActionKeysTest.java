/*
 * Presses each of the four action keys through its binding and a client tick, first with the
 * matching option off, where nothing may change, then with it on. Blocks and in-line mobs are
 * placed along +z from the player, the direction the tests rely on the player facing.
 */
package com.draredex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.draredex.network.NetworkHandler;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.Launcher;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class ActionKeysTest extends GameTest {

    class_1309 mob(double x, double z) {
        class_1309 mob = new class_1309(player.method_37908());
        mob.method_5859(x, 0, z);
        player.method_37908().method_8649(mob);
        return mob;
    }

    @Test
    void explodeHurtsMobsAndSparesThePlayer() {
        class_1309 mob = mob(2, 0);
        press("explode");
        // With explosionEnabled still false the mob keeps its full 20 health.
        assertEquals(20, mob.method_6032());
        ForceConfig.explosionEnabled = true;
        press("explode");
        assertTrue(mob.method_6032() < 20);
        assertEquals(20, player.method_6032());
        assertFalse(player.method_5655());
    }

    @Test
    void teleportStandsOnFirstSolidBlockInRange() {
        player.method_37908().placeSolid(new class_2338(0, 1, 20));
        press("teleport");
        assertEquals(0, player.method_23321());
        ForceConfig.teleportEnabled = true;
        ForceConfig.teleportRange = 10;
        press("teleport");
        // With a range of 10 the only block, at z 20, is too far, so the player stays put.
        assertEquals(0, player.method_23321());
        player.method_37908().placeSolid(new class_2338(0, 1, 5));
        player.method_37908().placeSolid(new class_2338(0, 1, 8));
        press("teleport");
        // Of the blocks at z 5 and z 8 the nearer is used, and the player ends centred on top of
        // it: x 0.5, y 1 + 1 = 2.0, z 5.5.
        assertEquals(List.of(0.5, 2.0, 5.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
    }

    @Test
    void remoteAttackHitsNearestMobNearTheLook() {
        class_1309 near = mob(1, 5), far = mob(0, 10);
        press("remote_attack");
        assertEquals(20, near.method_6032());
        ForceConfig.onePunchEnabled = true;
        press("remote_attack");
        assertTrue(near.method_6032() < 20);
        assertTrue(near.method_18798().field_1350 > 0 && near.field_6037);
        // near at (1, 5) is a block off the look line and far at (0, 10) is on it, yet only near
        // is hit, so closeness wins among mobs near the look.
        assertEquals(20, far.method_6032());
    }

    @Test
    void liftLaunchesMobsAlongTheLook() {
        class_1309 inLine = mob(0, 10), aside = mob(10, 10);
        // field_6017 is set to 5 so the press can be seen to reset it to 0.
        inLine.field_6017 = 5;
        press("lift");
        class_243 v = inLine.method_18798();
        assertArrayEquals(new double[]{0, 12, 20}, new double[]{v.field_1352, v.field_1351, v.field_1350}, 1e-9);
        assertEquals(0, inLine.field_6017);
        assertEquals(0, aside.method_18798().method_1033());
        assertEquals(0, player.method_18798().method_1033());
        // 起点在别处、视线过长的举起包 (a lift from another origin with a long look)
        class_1309 far = mob(0, 50.5);
        // Sent by hand from (0, 1.62, 50) with look (0, 0, 3); far lies half a block ahead, yet
        // neither far nor inLine's earlier velocity changes.
        ClientPlayNetworking.send(new NetworkHandler.LiftPayload(0, 1.62, 50, 0, 0, 3));
        Launcher.tick(client);
        assertEquals(0, far.method_18798().method_1033());
        assertEquals(20, inLine.method_18798().field_1350, 1e-9);
    }
}
