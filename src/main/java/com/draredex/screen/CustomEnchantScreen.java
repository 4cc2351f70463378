/*
 * Shows three text fields and two buttons: Apply parses level and slot as whole numbers and sends
 * them with the trimmed id in one CustomEnchantPayload, and Back, like closing, reopens the screen
 * this one was opened from. The id is sent as typed; ScreensTest shows an unknown or malformed id
 * then changes nothing.
 */
package com.draredex.screen;

import com.draredex.network.CustomEnchantPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * 附魔工坊: 输入附魔 ID、等级、槽位, 发给服务器
 * Enchant workshop: an enchantment id, a level (0 takes it off) and a slot
 * (0 main hand, 1 off hand, 2 head, 3 chest, 4 legs, 5 feet, 6 all armour, 7 all).
 */
public class CustomEnchantScreen extends class_437 {

    private static final String[] LABELS = {
        "gui.draredex.workshop.enchant_id", "gui.draredex.workshop.level", "gui.draredex.workshop.slot"
    };

    private final class_437 parent;
    /**
     * fields[i] matches LABELS[i], so apply reads id, level and slot from indices 0, 1 and 2.
     */
    private final class_342[] fields = new class_342[LABELS.length];

    public CustomEnchantScreen(class_437 parent) {
        super(class_2561.method_43471("gui.draredex.workshop.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int cx = field_22789 / 2;
        for (int i = 0; i < LABELS.length; i++) {
            // Fields sit 40 pixels apart from y 50 (50, 90, 130), and render draws each label 12
            // pixels above its field.
            fields[i] = this.method_37063(new class_342(field_22793, cx - 100, 50 + i * 40, 200, 20, class_2561.method_43471(LABELS[i])));
        }
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.draredex.workshop.apply"), b -> apply())
            .method_46434(cx - 102, 170, 100, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.draredex.workshop.back"), b -> this.method_25419())
            .method_46434(cx + 2, 170, 100, 20).method_46431());
    }

    private void apply() {
        try {
            // The level is parsed before the slot and both before the payload is built; ' 3 ' is
            // trimmed to 3, and a negative number parses and is sent.
            ClientPlayNetworking.send(new CustomEnchantPayload(fields[0].method_1882().trim(),
                Integer.parseInt(fields[1].method_1882().trim()), Integer.parseInt(fields[2].method_1882().trim())));
        } catch (NumberFormatException e) {
            // 等级或槽位不是整数: 不发送 (level or slot is not a whole number: nothing is sent)
        }
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float pt) {
        this.method_25420(g, mx, my, pt);
        int cx = field_22789 / 2;
        g.method_27534(field_22793, this.field_22785, cx, 20, 0xFFD700);
        for (int i = 0; i < LABELS.length; i++) {
            g.method_27534(field_22793, class_2561.method_43471(LABELS[i]), cx, 38 + i * 40, 0xFFFFFF);
        }
        super.method_25394(g, mx, my, pt);
    }

    @Override
    public void method_25419() {
        // Closing reopens parent instead of leaving no screen, which is how Back returns to the
        // settings screen.
        class_310.method_1551().method_1507(parent);
    }
}
