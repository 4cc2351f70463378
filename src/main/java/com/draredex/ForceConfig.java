/*
 * Keeps every option in a static field and stores them as pretty-printed JSON through Gson, which
 * handles statics here because only transient fields are excluded, and so GSON and DEFAULTS stay
 * out of the file. load resets all options from the DEFAULTS snapshot and then overlays the keys
 * the file holds; save writes the current values back.
 */
package com.draredex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * 原力设置: 所有开关与数值, 存于 config/draredex.json
 * All options, saved to config/draredex.json; ForceConfigScreen edits them.
 */
public class ForceConfig {

    // 战斗 combat
    public static boolean shieldEnabled, shieldLevitateEnabled, damageResistanceEnabled, strengthEnabled,
        absorptionEnabled, proximityAlertEnabled, onePunchEnabled, explosionEnabled;
    // 移动 mobility
    public static boolean speedEnabled, jumpEnabled, doubleJumpEnabled, slowFallEnabled, walkOnWaterEnabled,
        gravityModeEnabled, flyModeEnabled, elytraGlideEnabled, teleportEnabled;
    // 生命 health
    public static boolean doubleHealthEnabled, healthRegenEnabled, totemEffectEnabled, fireResistanceEnabled,
        poisonImmunityEnabled, waterBreathingEnabled, noHungerEnabled;
    // 视觉 vision
    public static boolean nightVisionEnabled, invisibilityEnabled, entityHighlightEnabled, chestRadarEnabled;
    // 附魔 enchant
    public static boolean autoEnchantEnabled, enchantWeaponsEnabled, enchantArmorEnabled, enchantToolsEnabled,
        enchantBowsEnabled, enchantFarmingEnabled, enchantApplySilkTouch, enchantApplyFortune,
        enchantApplyFireAspect, enchantApplyKnockback, enchantApplySweeping, enchantApplyThorns;
    // 数值 power (defaults from the screen's preset lists)
    public static double meleeDamageMultiplier = 10, liftForce = 20, liftRange = 32;
    public static int explosionPower = 5, teleportRange = 100, remoteAttackRange = 50,
        enchantLevelSharpness = 10, enchantLevelProtection = 10, enchantLevelEfficiency = 10,
        enchantLevelFortune = 5, enchantLevelPower = 10;

    // 静态字段也写入 JSON (static fields are written too)
    private static final transient Gson GSON =
        new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).setPrettyPrinting().create();
    /**
     * Static initialisers run top to bottom, so this snapshot holds the declared values (booleans
     * false, explosionPower 5 and so on) before load or the screen can change them.
     */
    private static final transient String DEFAULTS = GSON.toJson(new ForceConfig());

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("draredex.json");
    }

    /** 读取设置, 文件缺失或损坏时用默认值 (a missing or unreadable file gives the defaults) */
    public static void load() {
        // Resetting first means a key missing from the file keeps its default instead of a value
        // left from an earlier load in the same JVM.
        GSON.fromJson(DEFAULTS, ForceConfig.class);
        try {
            GSON.fromJson(Files.readString(file()), ForceConfig.class);
        } catch (IOException | RuntimeException e) {
            // Gson may have set some fields before a parse error, so everything is reset again; a
            // missing file lands here too, through NoSuchFileException.
            GSON.fromJson(DEFAULTS, ForceConfig.class);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(new ForceConfig()));
        } catch (IOException e) {
            // A failed write only prints the stack trace; the options in memory keep their values.
            e.printStackTrace();
        }
    }
}
