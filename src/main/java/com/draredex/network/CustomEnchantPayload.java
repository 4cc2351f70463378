/*
 * Carries an enchantment id string, a level and a slot code from client to server under the
 * draredex:custom_enchant type.
 */
package com.draredex.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record CustomEnchantPayload(String enchantId, int level, int slot) implements class_8710 {
    public static final class_8710.class_9154<CustomEnchantPayload> TYPE =
        new class_8710.class_9154<>(class_2960.method_60655("draredex", "custom_enchant"));
    
    /**
     * The writer and reader must keep the same order of string, level, slot; swapping the two ints
     * would silently exchange level and slot.
     */
    public static final class_9139<class_9129, CustomEnchantPayload> CODEC =
        class_9139.method_56437((buf, p) -> { buf.method_10814(p.enchantId); buf.method_53002(p.level); buf.method_53002(p.slot); },
            buf -> new CustomEnchantPayload(buf.method_19772(), buf.readInt(), buf.readInt()));
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
