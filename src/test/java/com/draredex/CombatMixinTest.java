/*
 * Calls the damage, projectile and effect methods of players and mobs directly, with no key
 * presses, to check the combat and health options. A fresh mob has 20 health, so one hit of 2 that
 * nothing alters leaves 18.
 */
package com.draredex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_3966;

import org.junit.jupiter.api.Test;

class CombatMixinTest extends GameTest {

    class_1309 mob() { return new class_1309(player.method_37908()); }

    float healthAfterHit(class_1297 attacker) {
        class_1309 mob = mob();
        mob.method_5643(new class_1282(attacker), 2);
        return mob.method_6032();
    }

    @Test
    void onePunchMultipliesPlayerDamageOnTheServer() {
        ForceConfig.meleeDamageMultiplier = 5;
        // onePunch is still off, so the multiplier of 5 has no effect: 20 - 2 = 18.
        assertEquals(18, healthAfterHit(player));
        ForceConfig.onePunchEnabled = true;
        assertEquals(5, healthAfterHit(player));
        // Only the server player's hits change: the client player and a mob as attacker still deal
        // the plain 2.
        assertEquals(18, healthAfterHit(client.field_1724));
        assertEquals(18, healthAfterHit(mob()));
        ForceConfig.meleeDamageMultiplier = 1;
        // With onePunch on, a multiplier of 1 gives the unchanged 18.
        assertEquals(18, healthAfterHit(player));
    }

    @Test
    void shieldBlocksDamageAndTurnsProjectilesBack() {
        ForceConfig.shieldEnabled = true;
        assertFalse(player.method_5643(new class_1282(null), 5));
        class_1676 arrow = new class_1676(player.method_37908());
        arrow.method_18800(0, 0, 2);
        arrow.method_7488(new class_3966(player));
        // The arrow flying at +2 along z is sent back at -3 after hitting the shielded player, who
        // stays at 20.
        assertEquals(-3, arrow.method_18798().field_1350);
        assertTrue(arrow.field_6037);
        assertEquals(20, player.method_6032());
        class_1309 mob = mob();
        arrow.method_7488(new class_3966(mob));
        // Hitting a mob leaves the reversed speed as it was and the mob takes the normal 2, so the
        // turn-back applies only to the shielded player.
        assertEquals(-3, arrow.method_18798().field_1350);
        assertEquals(18, mob.method_6032());
    }

    @Test
    void totemSavesThePlayerFromLethalDamage() {
        ForceConfig.totemEffectEnabled = true;
        player.method_6092(new class_1293(class_1294.field_5899, 100, 0));
        assertTrue(player.method_5643(new class_1282(null), 5));
        // A hit of 5 that leaves 15 is taken normally; only the following hit of 15, which would
        // bring health to 0, is refused, and health returns to 20.
        assertEquals(15, player.method_6032());
        assertFalse(player.method_5643(new class_1282(null), 15));
        assertEquals(20, player.method_6032());
        assertNull(player.method_6112(class_1294.field_5899));
        assertEquals(new class_1293(class_1294.field_5924, 900, 1), player.method_6112(class_1294.field_5924));
        assertEquals(new class_1293(class_1294.field_5898, 100, 1), player.method_6112(class_1294.field_5898));
        assertEquals(new class_1293(class_1294.field_5918, 800, 0), player.method_6112(class_1294.field_5918));
        assertEquals((byte) 35, player.method_37908().statuses.get(player));
    }

    @Test
    void effectImmunityRefusesHarmfulEffectsForPlayersOnly() {
        ForceConfig.poisonImmunityEnabled = true;
        for (var effect : List.of(class_1294.field_5899, class_1294.field_5920, class_1294.field_5909, class_1294.field_5911,
                class_1294.field_5901, class_1294.field_5919, class_1294.field_5916, class_1294.field_5903, class_1294.field_5902)) {
            assertFalse(player.method_6092(new class_1293(effect, 100, 0)));
        }
        // The nine listed effects are refused for the player, while field_5904 is still accepted
        // and a mob still accepts field_5899.
        assertTrue(player.method_6092(new class_1293(class_1294.field_5904, 100, 0)));
        assertTrue(mob().method_6092(new class_1293(class_1294.field_5899, 100, 0)));
    }
}
