/*
 * Adds three hooks to class_1309, each switched by a static ForceConfig flag. One rewrites the
 * damage argument at the start of hurt, and one may end hurt early with false. The third may end
 * canBeAffected early with false for nine listed effects. Each hook leaves the call unchanged when
 * its flag is off.
 */
package com.draredex.mixins;

import com.draredex.ForceConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 核心功能 Mixin:
 * 1. 一拳超人: 玩家造成的伤害按倍率放大
 * 2. 立盾: 免疫所有伤害
 * 3. 不死图腾效果: 濒死时回满血，清除所有效果，获得生命恢复II+伤害吸收II+抗火
 * 4. 负面效果免疫
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * 伤害放大 (一拳超人): 伤害×倍率 + 倍率
     */
    @ModifyVariable(
        method = "hurt",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0
    )
    private float modifyDamageAmount(float amount, class_1282 source) {
        // Damage is scaled only when the source's method_5529 result is a class_1657; any other
        // result falls through to the unchanged return at the end.
        if (source.method_5529() instanceof class_1657 player) {
            if (!player.method_37908().method_8608() && ForceConfig.onePunchEnabled) {
                float mult = (float) ForceConfig.meleeDamageMultiplier;
                // A multiplier of 1 or less leaves the amount alone rather than shrinking it; with
                // 5 damage and a multiplier of 3 the result is 5 * 3 + 3 = 18.
                if (mult > 1.0f) return amount * mult + mult;
            }
        }
        return amount;
    }

    /**
     * 伤害处理 - 盾免疫 + 不死图腾
     */
    @Inject(
        method = "hurt",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onHurt(class_1282 source, float amount,
                         CallbackInfoReturnable<Boolean> cir) {
        // Only players get these protections; the cast through Object is needed because the mixin
        // class is not itself a class_1657 to the compiler.
        if ((Object)this instanceof class_1657 player) {
            if (player.method_37908().method_8608()) return;

            // 立盾: 格挡免疫所有伤害
            if (ForceConfig.shieldEnabled) {
                // Returning false ends hurt before any damage is applied, so while shieldEnabled
                // is on, the totem branch below is never reached.
                cir.setReturnValue(false);
                return;
            }

            // 不死图腾效果
            if (ForceConfig.totemEffectEnabled) {
                // Predicts health from the amount this hook receives; a hit that leaves exactly 0
                // also triggers, e.g. 6 health taking 6 damage.
                float health = player.method_6032() - amount;
                if (health <= 0.0f) {
                    player.method_6033(player.method_6063());
                    // The clearing call runs before the three effects are added, so the new
                    // effects are not wiped by it.
                    player.method_6012();
                    player.method_6092(new class_1293(class_1294.field_5924, 900, 1));
                    player.method_6092(new class_1293(class_1294.field_5898, 100, 1));
                    player.method_6092(new class_1293(class_1294.field_5918, 800, 0));
                    // 图腾使用动画与粒子
                    player.method_37908().method_8421(player, (byte) 35);
                    // The fatal hit itself is cancelled, so none of its damage lands on top of the
                    // refilled health.
                    cir.setReturnValue(false);
                    return;
                }
            }
        }
    }

    /**
     * 负面效果免疫: 中毒/凋零/缓慢/虚弱等
     */
    @Inject(
        method = "canBeAffected",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onCanBeAffected(class_1293 effect, CallbackInfoReturnable<Boolean> cir) {
        if ((Object)this instanceof class_1657 && ForceConfig.poisonImmunityEnabled) {
            var ef = effect.method_5579();
            // Only these nine effects are rejected; for any other effect no return value is set,
            // so the normal check decides.
            if (ef == class_1294.field_5899 ||
                ef == class_1294.field_5920 ||
                ef == class_1294.field_5909 ||
                ef == class_1294.field_5911 ||
                ef == class_1294.field_5901 ||
                ef == class_1294.field_5919 ||
                ef == class_1294.field_5916 ||
                ef == class_1294.field_5903 ||
                ef == class_1294.field_5902) {
                cir.setReturnValue(false);
            }
        }
    }
}
