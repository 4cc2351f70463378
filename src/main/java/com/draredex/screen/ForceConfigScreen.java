/*
 * Builds a six-page settings screen for the static fields of ForceConfig, where each toggle or
 * level button reads its field through a getter lambda and writes it through a setter lambda. Each
 * button then calls ForceConfig.save() on every click. The tab field chooses which page builder
 * buildUI runs; buildUI then adds the tab bar, that page's two columns and a fixed bottom row.
 * Page builders pass a running y value through addSec, tog, lvlD and lvlI, and each of these adds
 * one widget and returns the y for the next. Rendering paints a framed backdrop and the title,
 * then the widgets on top.
 */
package com.draredex.screen;

import com.draredex.AutoEnchantHandler;
import com.draredex.ForceConfig;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/**
 * 原力设置主界面（分页 Tab 设计）
 *
 * 原则：
 * - 顶部 Tab 栏分页，每页只展示必要项
 * - 所有开关点击即改即存，无需进入子页面
 */
public class ForceConfigScreen extends class_437 {

    /**
     * Screen that method_25419 switches to; the done button closes through that method.
     */
    private final class_437 parent;
    /**
     * Index of the open page, 0 to 5, in TAB_KEYS order and matching the switch cases in buildUI;
     * it only changes from a tab button, whose captured idx is always in that range.
     */
    private int tab = 0;

    // 布局
    private static final int PW = 380;
    /**
     * Width of one control; columns start PW / 2 = 190 apart, so two 172-wide columns leave an
     * 18-pixel gutter. BH plus GAP make each toggle or level row 24 pixels tall.
     */
    private static final int BW = 172;
    private static final int BH = 20;
    private static final int GAP = 4;

    // Tab 定义
    private static final String[] TAB_KEYS = {
        "tab.draredex.combat",
        "tab.draredex.mobility",
        "tab.draredex.health",
        "tab.draredex.vision",
        "tab.draredex.enchant",
        "tab.draredex.power"
    };

    /**
     * TAB_ICONS and TAB_COLORS are indexed in parallel with TAB_KEYS, so all three arrays need the
     * same length and order when a page is added or moved.
     */
    private static final String[] TAB_ICONS = {
        "⚔ ", "🏃 ", "❤ ", "👁 ", "✨ ", "⚙ "
    };

    private static final String[] TAB_COLORS = {
        "§c", "§a", "§e", "§b", "§6", "§d"
    };

    /**
     * The title comes from a translation key; parent is kept only for closing.
     */
    public ForceConfigScreen(class_437 parent) {
        super(class_2561.method_43471("gui.draredex.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The whole layout is derived here from the current tab value and the screen size.
        buildUI();
    }

    private void buildUI() {
        this.method_37067();
        // The panel is centred: on a screen 800 wide, cx is 400 and left is 400 - 190 = 210.
        int cx = field_22789 / 2;
        int left = cx - PW / 2;

        // ── Tab 栏 ──
        int tabW = PW / TAB_KEYS.length;
        // tabW is 380 / 6 = 63 by integer division, so tabs start 63 apart, are 61 wide with a
        // 2-pixel gap, and the last ends at left + 376.
        for (int i = 0; i < TAB_KEYS.length; i++) {
            // idx is a final copy of i so each click lambda keeps its own page number.
            final int idx = i;
            // The open page gets its own colour code plus bold, the others a grey code; the icon
            // and the translated page name follow.
            class_2561 title = class_2561.method_43470((tab == i ? TAB_COLORS[i] + "§l" : "§7") + TAB_ICONS[i])
                .method_10852(class_2561.method_43471(TAB_KEYS[i]));
            // A tab click only stores idx and calls method_41843; since buildUI reads tab, the new
            // page appears once the widgets are built again.
            this.method_37063(
                class_4185.method_46430(title, b -> { tab = idx; method_41843(); })
                    .method_46434(left + i * tabW, 36, tabW - 2, 18).method_46431()
            );
        }

        // ── 内容区域 ──
        int sy = 58;
        // The left column starts 6 in from the panel edge and the right one at the centre plus 6;
        // with left 210 that gives lx 216 and rx 406.
        int lx = left + 6;
        int rx = left + PW / 2 + 6;

        // There is no default branch, so a tab value outside 0 to 5 would leave the content area
        // empty.
        switch (tab) {
            case 0 -> buildCombatTab(lx, rx, sy);
            case 1 -> buildMobilityTab(lx, rx, sy);
            case 2 -> buildHealthTab(lx, rx, sy);
            case 3 -> buildVisionTab(lx, rx, sy);
            case 4 -> buildEnchantTab(lx, rx, sy);
            case 5 -> buildPowerTab(lx, rx, sy);
        }

        // ── 底部按钮栏 ──
        int bottomY = field_22790 - 26;
        // The bottom row sits at height - 26, below the backdrop that ends at height - 32; the
        // three buttons span cx-210 to cx-80, cx-66 to cx+74 and cx+78 to cx+208. This one opens
        // class_429, passing this screen and the client's field_1690.
        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.draredex.controls"),
                    btn -> class_310.method_1551().method_1507(new class_429(this, class_310.method_1551().field_1690)))
                .method_46434(field_22789 / 2 - 210, bottomY, 130, BH)
                .method_46436(class_7919.method_47407(class_2561.method_43471("gui.draredex.controls_tip")))
                .method_46431()
        );
        // Opens CustomEnchantScreen, handing this screen to its constructor.
        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.draredex.workshop"),
                    btn -> class_310.method_1551().method_1507(new CustomEnchantScreen(this)))
                .method_46434(field_22789 / 2 - 66, bottomY, 140, BH)
                .method_46436(class_7919.method_47407(class_2561.method_43471("gui.draredex.workshop_tip")))
                .method_46431()
        );
        // Done goes through method_25419, the same path that returns to parent.
        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.draredex.done"),
                    btn -> this.method_25419())
                .method_46434(field_22789 / 2 + 78, bottomY, 130, BH).method_46431()
        );
    }

    // ═══════════════════════ Tab 内容构建 ═══════════════════════

    private void buildCombatTab(int lx, int rx, int sy) {
        // 左列
        int ly = sy;
        // Headers take 12 pixels and toggles 24: here the left column runs 58 to 70, two toggles
        // reach 118, the second header at 120 ends at 132, and four toggles end at 228.
        ly = addSec("§c", "section.draredex.shield", lx, ly);
        ly = tog(lx, ly, "option.draredex.shield", "tooltip.draredex.shield",
            () -> ForceConfig.shieldEnabled, v -> ForceConfig.shieldEnabled = v);
        ly = tog(lx, ly, "option.draredex.shield_levitate", "tooltip.draredex.shield_levitate",
            () -> ForceConfig.shieldLevitateEnabled, v -> ForceConfig.shieldLevitateEnabled = v);
        // The +2 puts a small space before a second section header in the same column.
        ly = addSec("§c", "section.draredex.attack", lx, ly + 2);
        ly = tog(lx, ly, "option.draredex.damage_resistance", "tooltip.draredex.damage_resistance",
            () -> ForceConfig.damageResistanceEnabled, v -> ForceConfig.damageResistanceEnabled = v);
        ly = tog(lx, ly, "option.draredex.strength", "tooltip.draredex.strength",
            () -> ForceConfig.strengthEnabled, v -> ForceConfig.strengthEnabled = v);
        ly = tog(lx, ly, "option.draredex.absorption", "tooltip.draredex.absorption",
            () -> ForceConfig.absorptionEnabled, v -> ForceConfig.absorptionEnabled = v);
        ly = tog(lx, ly, "option.draredex.proximity_alert", "tooltip.draredex.proximity_alert",
            () -> ForceConfig.proximityAlertEnabled, v -> ForceConfig.proximityAlertEnabled = v);

        // 右列
        int ry = sy;
        // The right column restarts from sy, so both columns share the same top edge.
        ry = addSec("§c", "section.draredex.one_punch", rx, ry);
        ry = tog(rx, ry, "option.draredex.one_punch", "tooltip.draredex.one_punch",
            () -> ForceConfig.onePunchEnabled, v -> ForceConfig.onePunchEnabled = v);
        ry = addSec("§c", "section.draredex.explosion", rx, ry + 2);
        ry = tog(rx, ry, "option.draredex.explosion", "tooltip.draredex.explosion",
            () -> ForceConfig.explosionEnabled, v -> ForceConfig.explosionEnabled = v);
    }

    /**
     * Every page builder follows the same pattern: each column keeps its own y counter that starts
     * at sy.
     */
    private void buildMobilityTab(int lx, int rx, int sy) {
        int ly = sy;
        int ry = sy;
        ly = addSec("§a", "section.draredex.basic_movement", lx, ly);
        ly = tog(lx, ly, "option.draredex.speed", "tooltip.draredex.speed",
            () -> ForceConfig.speedEnabled, v -> ForceConfig.speedEnabled = v);
        ly = tog(lx, ly, "option.draredex.jump", "tooltip.draredex.jump",
            () -> ForceConfig.jumpEnabled, v -> ForceConfig.jumpEnabled = v);
        ly = tog(lx, ly, "option.draredex.double_jump", "tooltip.draredex.double_jump",
            () -> ForceConfig.doubleJumpEnabled, v -> ForceConfig.doubleJumpEnabled = v);
        ly = tog(lx, ly, "option.draredex.slow_fall", "tooltip.draredex.slow_fall",
            () -> ForceConfig.slowFallEnabled, v -> ForceConfig.slowFallEnabled = v);

        // Five toggles here against four on the left, so this column ends lower, at 58 + 12 + 5 ×
        // 24 = 190.
        ry = addSec("§a", "section.draredex.advanced_movement", rx, ry);
        ry = tog(rx, ry, "option.draredex.walk_on_water", "tooltip.draredex.walk_on_water",
            () -> ForceConfig.walkOnWaterEnabled, v -> ForceConfig.walkOnWaterEnabled = v);
        ry = tog(rx, ry, "option.draredex.gravity_mode", "tooltip.draredex.gravity_mode",
            () -> ForceConfig.gravityModeEnabled, v -> ForceConfig.gravityModeEnabled = v);
        ry = tog(rx, ry, "option.draredex.fly_mode", "tooltip.draredex.fly_mode",
            () -> ForceConfig.flyModeEnabled, v -> ForceConfig.flyModeEnabled = v);
        ry = tog(rx, ry, "option.draredex.elytra_glide", "tooltip.draredex.elytra_glide",
            () -> ForceConfig.elytraGlideEnabled, v -> ForceConfig.elytraGlideEnabled = v);
        ry = tog(rx, ry, "option.draredex.teleport", "tooltip.draredex.teleport",
            () -> ForceConfig.teleportEnabled, v -> ForceConfig.teleportEnabled = v);
    }

    private void buildHealthTab(int lx, int rx, int sy) {
        int ly = sy;
        int ry = sy;
        ly = addSec("§e", "section.draredex.health", lx, ly);
        ly = tog(lx, ly, "option.draredex.double_health", "tooltip.draredex.double_health",
            () -> ForceConfig.doubleHealthEnabled, v -> ForceConfig.doubleHealthEnabled = v);
        ly = tog(lx, ly, "option.draredex.health_regen", "tooltip.draredex.health_regen",
            () -> ForceConfig.healthRegenEnabled, v -> ForceConfig.healthRegenEnabled = v);
        ly = tog(lx, ly, "option.draredex.totem_effect", "tooltip.draredex.totem_effect",
            () -> ForceConfig.totemEffectEnabled, v -> ForceConfig.totemEffectEnabled = v);

        // The immunity section fills the right column independently of the health section's
        // height.
        ry = addSec("§e", "section.draredex.immunity", rx, ry);
        ry = tog(rx, ry, "option.draredex.fire_resistance", "tooltip.draredex.fire_resistance",
            () -> ForceConfig.fireResistanceEnabled, v -> ForceConfig.fireResistanceEnabled = v);
        ry = tog(rx, ry, "option.draredex.poison_immunity", "tooltip.draredex.poison_immunity",
            () -> ForceConfig.poisonImmunityEnabled, v -> ForceConfig.poisonImmunityEnabled = v);
        ry = tog(rx, ry, "option.draredex.water_breathing", "tooltip.draredex.water_breathing",
            () -> ForceConfig.waterBreathingEnabled, v -> ForceConfig.waterBreathingEnabled = v);
        ry = tog(rx, ry, "option.draredex.no_hunger", "tooltip.draredex.no_hunger",
            () -> ForceConfig.noHungerEnabled, v -> ForceConfig.noHungerEnabled = v);
    }

    private void buildVisionTab(int lx, int rx, int sy) {
        int ly = sy;
        int ry = sy;
        // Vision and radar hold only two toggles each, so this page is the shortest.
        ly = addSec("§b", "section.draredex.vision", lx, ly);
        ly = tog(lx, ly, "option.draredex.night_vision", "tooltip.draredex.night_vision",
            () -> ForceConfig.nightVisionEnabled, v -> ForceConfig.nightVisionEnabled = v);
        ly = tog(lx, ly, "option.draredex.invisibility", "tooltip.draredex.invisibility",
            () -> ForceConfig.invisibilityEnabled, v -> ForceConfig.invisibilityEnabled = v);

        ry = addSec("§b", "section.draredex.radar", rx, ry);
        ry = tog(rx, ry, "option.draredex.entity_highlight", "tooltip.draredex.entity_highlight",
            () -> ForceConfig.entityHighlightEnabled, v -> ForceConfig.entityHighlightEnabled = v);
        ry = tog(rx, ry, "option.draredex.chest_radar", "tooltip.draredex.chest_radar",
            () -> ForceConfig.chestRadarEnabled, v -> ForceConfig.chestRadarEnabled = v);
    }

    private void buildEnchantTab(int lx, int rx, int sy) {
        int ly = sy;
        int ry = sy;
        // 左列：装备目标（大开关）
        ly = addSec("§6", "section.draredex.enchant_targets", lx, ly);
        // These are separate stored flags; nothing on this screen links the master switch to the
        // per-category ones.
        ly = tog(lx, ly, "option.draredex.auto_enchant", "tooltip.draredex.auto_enchant",
            () -> ForceConfig.autoEnchantEnabled, v -> ForceConfig.autoEnchantEnabled = v);
        ly = tog(lx, ly, "option.draredex.enchant_weapons", "tooltip.draredex.enchant_weapons",
            () -> ForceConfig.enchantWeaponsEnabled, v -> ForceConfig.enchantWeaponsEnabled = v);
        ly = tog(lx, ly, "option.draredex.enchant_armor", "tooltip.draredex.enchant_armor",
            () -> ForceConfig.enchantArmorEnabled, v -> ForceConfig.enchantArmorEnabled = v);
        ly = tog(lx, ly, "option.draredex.enchant_tools", "tooltip.draredex.enchant_tools",
            () -> ForceConfig.enchantToolsEnabled, v -> ForceConfig.enchantToolsEnabled = v);
        ly = tog(lx, ly, "option.draredex.enchant_bows", "tooltip.draredex.enchant_bows",
            () -> ForceConfig.enchantBowsEnabled, v -> ForceConfig.enchantBowsEnabled = v);
        ly = tog(lx, ly, "option.draredex.enchant_farming", "tooltip.draredex.enchant_farming",
            () -> ForceConfig.enchantFarmingEnabled, v -> ForceConfig.enchantFarmingEnabled = v);

        // 右列：逐项附魔开关
        ry = addSec("§6", "section.draredex.enchant_filters", rx, ry);
        // The right column holds one flag per enchantment.
        ry = tog(rx, ry, "option.draredex.filter_silk_touch", "tooltip.draredex.filter_silk_touch",
            () -> ForceConfig.enchantApplySilkTouch, v -> ForceConfig.enchantApplySilkTouch = v);
        ry = tog(rx, ry, "option.draredex.filter_fortune", "tooltip.draredex.filter_fortune",
            () -> ForceConfig.enchantApplyFortune, v -> ForceConfig.enchantApplyFortune = v);
        ry = tog(rx, ry, "option.draredex.filter_fire_aspect", "tooltip.draredex.filter_fire_aspect",
            () -> ForceConfig.enchantApplyFireAspect, v -> ForceConfig.enchantApplyFireAspect = v);
        ry = tog(rx, ry, "option.draredex.filter_knockback", "tooltip.draredex.filter_knockback",
            () -> ForceConfig.enchantApplyKnockback, v -> ForceConfig.enchantApplyKnockback = v);
        ry = tog(rx, ry, "option.draredex.filter_sweeping", "tooltip.draredex.filter_sweeping",
            () -> ForceConfig.enchantApplySweeping, v -> ForceConfig.enchantApplySweeping = v);
        // After this toggle ry is 58 + 12 + 6 × 24 = 214, so the refresh button below lands at y
        // 216; it changes no config and does not save.
        ry = tog(rx, ry, "option.draredex.filter_thorns", "tooltip.draredex.filter_thorns",
            () -> ForceConfig.enchantApplyThorns, v -> ForceConfig.enchantApplyThorns = v);

        // 刷新按钮（清除手持与装备物品的附魔标记）
        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("btn.draredex.refresh_enchants"),
                    btn -> clearAllEnchantFlags(class_310.method_1551()))
                .method_46434(rx, ry + 2, BW, BH)
                .method_46436(class_7919.method_47407(class_2561.method_43471("tooltip.draredex.refresh_enchants")))
                .method_46431()
        );
    }

    private void buildPowerTab(int lx, int rx, int sy) {
        int ly = sy;
        int ry = sy;
        // Each preset array is ascending and a click moves to the next entry; from the last entry,
        // or from a stored value not in the array, it wraps to the first.
        ly = addSec("§d", "section.draredex.damage_and_explosion", lx, ly);
        // 预设值列表，点击循环切换
        ly = lvlD(lx, ly, "option.draredex.damage_multiplier", () -> ForceConfig.meleeDamageMultiplier,
            v -> ForceConfig.meleeDamageMultiplier = v, new double[]{1, 5, 10, 50, 100, 500, 1000, 5000, 10000});
        // For example, explosionPower 50 goes to 100, 1000 wraps to 1, and a stored 3 that matches
        // no preset also jumps to 1.
        ly = lvlI(lx, ly, "option.draredex.explosion_power", () -> ForceConfig.explosionPower,
            v -> ForceConfig.explosionPower = v, new int[]{1, 5, 10, 50, 100, 500, 1000});
        ly = lvlI(lx, ly, "option.draredex.teleport_range", () -> ForceConfig.teleportRange,
            v -> ForceConfig.teleportRange = v, new int[]{10, 25, 50, 100, 200, 500, 1000});
        ly = lvlI(lx, ly, "option.draredex.remote_attack_range", () -> ForceConfig.remoteAttackRange,
            v -> ForceConfig.remoteAttackRange = v, new int[]{10, 25, 50, 100, 200, 500});
        ly = lvlD(lx, ly, "option.draredex.lift_force", () -> ForceConfig.liftForce,
            v -> ForceConfig.liftForce = v, new double[]{8, 20, 50, 80, 100, 200, 500, 1000, 9999});

        // The enchantment level presets all top out at 255 before wrapping back to 1.
        ry = addSec("§d", "section.draredex.enchant_levels", rx, ry);
        ry = lvlI(rx, ry, "option.draredex.level_sharpness", () -> ForceConfig.enchantLevelSharpness,
            v -> ForceConfig.enchantLevelSharpness = v, new int[]{1, 5, 10, 20, 50, 100, 255});
        ry = lvlI(rx, ry, "option.draredex.level_protection", () -> ForceConfig.enchantLevelProtection,
            v -> ForceConfig.enchantLevelProtection = v, new int[]{1, 4, 10, 20, 50, 100, 255});
        ry = lvlI(rx, ry, "option.draredex.level_efficiency", () -> ForceConfig.enchantLevelEfficiency,
            v -> ForceConfig.enchantLevelEfficiency = v, new int[]{1, 5, 10, 20, 50, 100, 255});
        ry = lvlI(rx, ry, "option.draredex.level_fortune", () -> ForceConfig.enchantLevelFortune,
            v -> ForceConfig.enchantLevelFortune = v, new int[]{1, 3, 5, 10, 20, 100, 255});
        ry = lvlI(rx, ry, "option.draredex.level_power", () -> ForceConfig.enchantLevelPower,
            v -> ForceConfig.enchantLevelPower = v, new int[]{1, 5, 10, 20, 50, 100, 255});
    }

    // ═══════════════════════ 控件构建器 ═══════════════════════

    private int addSec(String color, String key, int x, int y) {
        // The colour code comes first so it tints the translated header text.
        class_2561 t = class_2561.method_43470(color)
                .method_10852(class_2561.method_43471(key));
        // The header is a button whose press does nothing; field_22763 is set to false on the
        // widget that method_37063 returns.
        this.method_37063(
            class_4185.method_46430(t, b -> {}).method_46434(x, y, BW, 12).method_46431()
        ).field_22763 = false;
        return y + 12;
    }

    /**
     * Adds one on/off button and returns the y for the next row, 24 pixels lower.
     */
    private int tog(int x, int y, String key, String tipKey,
                     Supplier<Boolean> getter, Consumer<Boolean> setter) {
        this.method_37063(
            class_4185.method_46430(label(key, getter.get()), btn -> {
                // The value is read again at click time instead of reusing the one from the
                // initial label, so a value changed elsewhere is still flipped correctly.
                boolean newVal = !getter.get();
                setter.accept(newVal);
                // Only this button is relabelled; the screen is not rebuilt.
                btn.method_25355(label(key, newVal));
                // Saving right after each change means nothing depends on leaving through the done
                // button.
                ForceConfig.save();
            }).method_46434(x, y, BW, BH).method_46436(class_7919.method_47407(class_2561.method_43471(tipKey))).method_46431()
        );
        return y + BH + GAP;
    }

    /**
     * Cycles a double setting through presets; the label is the translated key formatted with the
     * current value.
     */
    private int lvlD(int x, int y, String key,
                      Supplier<Double> getter, Consumer<Double> setter,
                      double[] presets) {
        this.method_37063(class_4185.method_46430(class_2561.method_43469(key, fmt(getter.get())), btn -> {
            double cur = getter.get();
            // The first preset is the fallback, used when cur matches only the last entry or no
            // entry at all.
            double next = presets[0];
            // The loop stops one short of the end so presets[i + 1] stays in bounds; it leaves
            // next at presets[0] whenever the last entry is what matched.
            for (int i = 0; i < presets.length - 1; i++) {
                // The comparison is exact, so a stored 49.9 matches nothing and a click resets it
                // to presets[0].
                if (cur == presets[i]) { next = presets[i + 1]; break; }
            }
            setter.accept(next);
            // The label reads back through the getter, so it shows what was actually stored.
            btn.method_25355(class_2561.method_43469(key, fmt(getter.get())));
            ForceConfig.save();
        }).method_46434(x, y, BW, BH).method_46436(class_7919.method_47407(class_2561.method_43471("gui.draredex.click_next"))).method_46431());
        return y + BH + GAP;
    }

    private int lvlI(int x, int y, String key,
                      Supplier<Integer> getter, Consumer<Integer> setter,
                      int[] presets) {
        // Same cycling as lvlD for int presets, with the value shown through String.valueOf.
        this.method_37063(class_4185.method_46430(class_2561.method_43469(key, String.valueOf(getter.get())), btn -> {
            int cur = getter.get();
            int next = presets[0];
            for (int i = 0; i < presets.length - 1; i++) {
                if (cur == presets[i]) { next = presets[i + 1]; break; }
            }
            setter.accept(next);
            btn.method_25355(class_2561.method_43469(key, String.valueOf(getter.get())));
            ForceConfig.save();
        }).method_46434(x, y, BW, BH).method_46436(class_7919.method_47407(class_2561.method_43471("gui.draredex.click_next"))).method_46431());
        return y + BH + GAP;
    }

    private static String fmt(double v) {
        // Whole values drop the fraction: 50.0 shows as "50", while 2.5 stays "2.5".
        return (v == (long)v) ? String.valueOf((long)v) : String.valueOf(v);
    }

    private static class_2561 label(String key, boolean on) {
        // Builds "name: on" or "name: off" from the translated key plus one of two translated
        // state words.
        return class_2561.method_43471(key).method_27693(": ").method_10852(
            on ? class_2561.method_43471("gui.draredex.on")
               : class_2561.method_43471("gui.draredex.off"));
    }

    /** 清除玩家手持与装备物品上的附魔防重标记 */
    private static void clearAllEnchantFlags(class_310 mc) {
        // With no field_1724 the method returns without clearing anything.
        if (mc.field_1724 == null) return;
        AutoEnchantHandler.clearFlag(mc.field_1724.method_6047());
        AutoEnchantHandler.clearFlag(mc.field_1724.method_6079());
        // Every class_1304 value is passed to method_6118, so each equipment slot's stack has its
        // flag cleared, besides the two held stacks above.
        for (class_1304 slot : class_1304.values()) {
            AutoEnchantHandler.clearFlag(mc.field_1724.method_6118(slot));
        }
    }

    // ═══════════════════════ 渲染 ═══════════════════════

    @Override
    public void method_25394(class_332 g, int mx, int my, float pt) {
        this.method_25420(g, mx, my, pt);
        int cx = field_22789 / 2;
        int pl = cx - PW / 2 - 6;
        int pr = cx + PW / 2 + 6;
        // The backdrop extends 6 pixels past PW on each side, 392 wide in total, from y 18 down to
        // 32 above the bottom edge.
        g.method_25294(pl, 18, pr, field_22790 - 32, 0xCC101018);
        // The outline is drawn on the same rectangle after the fill so it stays visible.
        drawBox(g, pl, 18, pr, field_22790 - 32, 0xFFFFAA00);
        // The title is centred at y 22, above the tab bar that starts at y 36.
        g.method_27534(field_22793, this.field_22785, cx, 22, 0xFFD700);
        // super is called last so the widgets draw over the backdrop.
        super.method_25394(g, mx, my, pt);
    }

    /**
     * Draws two horizontal lines at y1 and y2 and two vertical lines at x1 and x2 in one colour.
     */
    private static void drawBox(class_332 g, int x1, int y1, int x2, int y2, int c) {
        g.method_25292(x1, x2, y1, c);
        g.method_25292(x1, x2, y2, c);
        g.method_25301(x1, y1, y2, c);
        g.method_25301(x2, y1, y2, c);
    }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public void method_25419() {
        // Both closing paths end here, returning to the screen given at construction.
        class_310.method_1551().method_1507(parent);
    }
}
