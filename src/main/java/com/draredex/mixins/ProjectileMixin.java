/*
 * While shieldEnabled is on, hooks the start of class_1676.onHit so that a projectile whose entity
 * hit lands on a class_1657 is sent back faster instead of striking. Block hits and hits on other
 * entities continue into the normal onHit.
 */
package com.draredex.mixins;

import com.draredex.ForceConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_239;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 立盾反弹远程攻击 Mixin
 * 立盾开启时，反弹击中玩家的弹射物
 */
@Mixin(class_1676.class)
public abstract class ProjectileMixin {

    @Inject(method = "onHit", at = @At("HEAD"), cancellable = true)
    private void onHit(class_239 result, CallbackInfo ci) {
        if (!ForceConfig.shieldEnabled) return;

        // 反弹实体伤害
        if (result.method_17783() == class_239.class_240.field_1331 && ((class_3966)result).method_17782() instanceof class_1657) {
            // 反弹弹道 - 反转速度 + 取消命中
            class_1676 proj = (class_1676)(Object)this;
            var vel = proj.method_18798();
            // Scaling by -1.5 reverses the direction and adds half the speed: a velocity of (0, 0,
            // 2) becomes (0, 0, -3).
            proj.method_18799(vel.method_1021(-1.5));
            proj.field_6037 = true;
            // Cancelling skips the rest of onHit, so the player receives nothing from this hit.
            ci.cancel();
        }
    }
}
