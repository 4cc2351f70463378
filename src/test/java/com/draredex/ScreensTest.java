/*
 * Drives the settings screen, the enchant workshop and the refresh button through their widgets,
 * checking shown text, ForceConfig values, the saved draredex.json, and the enchantments and
 * custom data on item stacks. Every lookup goes through a helper that also fails on any title,
 * widget text or tooltip still showing a raw draredex. key.
 */
package com.draredex;

import static org.junit.jupiter.api.Assertions.*;

import com.draredex.screen.ForceConfigScreen;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ScreensTest extends GameTest {

    /** presses the button whose shown text holds the given words; every shown text must be translated */
    class_4185 press(String text, boolean run) {
        assertFalse(client.field_1755.field_22785.getString().contains("draredex."));
        for (class_339 w : client.field_1755.method_25396()) {
            assertFalse(w.method_25369().getString().contains("draredex."), w.method_25369().getString());
            assertTrue(w.tooltip == null || !w.tooltip.text().getString().contains("draredex."));
        }
        // The first widget whose text contains the words is taken, so press("Enchant", ...) gets
        // whichever of the Enchant tab and the Enchant Workshop button comes first; a match that
        // is not a button fails the cast.
        class_4185 b = (class_4185) client.field_1755.method_25396().stream()
            .filter(w -> w.method_25369().getString().contains(text)).findFirst().orElseThrow();
        if (run) b.method_25306();
        return b;
    }

    @Test
    void settingsTabsTogglesPresetsAndSavedValues() throws Exception {
        press("config");
        String[][] pages = {{"Combat", "Shield:"}, {"Mobility", "Teleport:"}, {"Health", "Totem effect:"},
            {"Vision", "Night vision:"}, {"Enchant", "Refresh enchants"}, {"Power", "Explosion power:"}};
        for (String[] page : pages) {
            press(page[0], true);
            press(page[1], false);
        }
        // The explosion power button cycles: 5 becomes 10, and after ForceConfig is set to 1000 or
        // to 7 the next press gives 1, so the press starts from the value in ForceConfig, not from
        // the label.
        class_4185 power = press("Explosion power: 5", true);
        assertEquals("Explosion power: 10", power.method_25369().getString());
        ForceConfig.explosionPower = 1000;
        power.method_25306();
        assertEquals(1, ForceConfig.explosionPower);
        ForceConfig.explosionPower = 7;
        power.method_25306();
        assertEquals("Explosion power: 1", power.method_25369().getString());
        // The multiplier steps from 10 to 50; this saved 50 is what the restart below reads back.
        assertEquals("Damage multiplier: 50", press("Damage multiplier: 10", true).method_25369().getString());
        press("Combat", true);
        assertEquals("Shield: ON", press("Shield: OFF", true).method_25369().getString());
        Path file = config.resolve("draredex.json");
        // A toggle saves at once: the file already holds shieldEnabled true right after the click.
        assertTrue(Files.readString(file).contains("\"shieldEnabled\": true"));

        ForceConfig.shieldEnabled = false;
        // Starting again reloads the file, so the saved true replaces the false set in memory.
        Launcher.start(config);
        assertTrue(ForceConfig.shieldEnabled);
        assertEquals(50, ForceConfig.meleeDamageMultiplier);
        Files.writeString(file, "{broken");
        // A file that does not parse gives the defaults: shield off, multiplier 10.
        Launcher.start(config);
        assertFalse(ForceConfig.shieldEnabled);
        assertEquals(10, ForceConfig.meleeDamageMultiplier);
        ForceConfig.shieldEnabled = true;
        Files.delete(file);
        // A deleted file also gives the defaults, even with the field set true before the start.
        Launcher.start(config);
        assertFalse(ForceConfig.shieldEnabled);
    }

    @Test
    void controlsOpensOptionsAndDoneGoesBack() {
        class_437 opener = new class_429(null, client.field_1690);
        client.method_1507(opener);
        press("config");
        class_437 settings = client.field_1755;
        press("Controls", true);
        // Controls opens a class_429 whose parent is the settings screen itself.
        assertSame(settings, ((class_429) client.field_1755).parent);
        client.method_1507(settings);
        // Done returns to the class_429 the settings screen was opened over.
        press("Done", true);
        assertSame(opener, client.field_1755);
    }

    @Test
    void workshopEnchantsTheChosenSlots() {
        class_1799 sword = new class_1799(new class_1792(), 1), helmet = new class_1799(new class_1792(), 1);
        player.method_5673(class_1304.field_6173, sword);
        player.method_5673(class_1304.field_6169, helmet);
        var sharpness = player.method_37908().method_30349().method_30530(class_7924.field_41265)
            .method_55841(class_2960.method_60656("sharpness")).orElseThrow();
        press("config");
        class_437 settings = client.field_1755;
        press("Enchant Workshop", true);
        // Each row is id, level, slot, then the expected sharpness on sword and helmet: slot 0
        // gives the sword 7, slot 6 gives the helmet 3 and takes an id without namespace, an
        // unknown id, a malformed id and a level of x change nothing, and level 0 on slot 7 clears
        // both.
        String[][] steps = {{"minecraft:sharpness", "7", "0", "7", "0"}, {"sharpness", "3", "6", "7", "3"},
            {"minecraft:nothing", "0", "7", "7", "3"}, {"Bad Id!", "0", "7", "7", "3"}, {"sharpness", "x", "7", "7", "3"},
            {"minecraft:sharpness", "0", "7", "0", "0"}};
        for (String[] step : steps) {
            var fields = client.field_1755.method_25396().stream().filter(class_342.class::isInstance).toList();
            for (int i = 0; i < 3; i++) ((class_342) fields.get(i)).method_1852(step[i]);
            press("Apply", true);
            // Clicking does not tick, so the server's queued tasks are run before the levels are
            // read.
            client.server.runTasks();
            assertEquals(Integer.parseInt(step[3]), sword.method_57825(class_9334.field_49633, class_9304.field_49385).getLevel(sharpness));
            assertEquals(Integer.parseInt(step[4]), helmet.method_57825(class_9334.field_49633, class_9304.field_49385).getLevel(sharpness));
        }
        press("Back", true);
        assertSame(settings, client.field_1755);
    }

    @Test
    void refreshClearsTheMarkerOnHandsAndArmour() {
        class_1799 held = new class_1799(new class_1792(), 1), boots = new class_1799(new class_1792(), 1), plain = new class_1799(new class_1792(), 1);
        for (class_1799 s : new class_1799[]{held, boots}) {
            // held and boots carry the marker plus an unrelated key; plain has no custom data.
            class_9279.method_57453(class_9334.field_49628, s, nbt -> { nbt.putBoolean(AutoEnchantHandler.FLAG, true); nbt.putBoolean("other", true); });
        }
        client.field_1724.method_5673(class_1304.field_6173, held);
        client.field_1724.method_5673(class_1304.field_6166, boots);
        client.field_1724.method_5673(class_1304.field_6171, plain);
        press("config");
        press("Enchant", true);
        class_4185 refresh = press("Refresh enchants", true);
        for (class_1799 s : new class_1799[]{held, boots}) {
            class_9279 data = s.method_57825(class_9334.field_49628, class_9279.field_49302);
            assertFalse(data.contains(AutoEnchantHandler.FLAG));
            // Only the marker is removed; the other key in the same custom data stays.
            assertTrue(data.contains("other"));
        }
        // A stack that had no custom data is left without any.
        assertNull(plain.method_57825(class_9334.field_49628, null));
        client.field_1724 = null;
        // With no client player the click must just not throw.
        refresh.method_25306();
    }
}
