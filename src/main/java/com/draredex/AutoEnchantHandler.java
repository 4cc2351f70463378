package com.draredex;

import net.minecraft.class_1799;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * 自动附魔标记: 物品自定义数据里的 "已附魔" 键
 * The "already auto-enchanted" marker, a key in the stack's custom data.
 */
public class AutoEnchantHandler {

    public static final String FLAG = "draredex_enchanted";

    /** 清除标记, 下次可再附魔 (removes the marker so the stack can be enchanted again) */
    public static void clearFlag(class_1799 stack) {
        // An empty stack is skipped, and only FLAG is removed; other keys in the custom data stay.
        if (stack.method_7960()) return;
        class_9279.method_57453(class_9334.field_49628, stack, nbt -> nbt.method_10551(FLAG));
    }
}
