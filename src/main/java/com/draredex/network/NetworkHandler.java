/*
 * Registers five client-to-server payload types and binds a receiver to each. Each receiver passes
 * its work to player.field_13995.execute instead of doing it inline. The handlers read static
 * ForceConfig values on every call and act around the sending player: an explosion at the player,
 * a ray-cast teleport, a ray-aimed hit on one target, a push of every entity near the look ray,
 * and rewriting the enchantment component of held or worn items. Only the lift and enchant
 * receivers read payload fields.
 */
package com.draredex.network;

import com.draredex.ForceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class NetworkHandler {

    public static void registerServer() {
        // All five types are registered here, before any receiver below is bound to them.
        PayloadTypeRegistry.playC2S().register(ExplodePayload.TYPE, ExplodePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(TeleportPayload.TYPE, TeleportPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(RemoteAttackPayload.TYPE, RemoteAttackPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(LiftPayload.TYPE, LiftPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(CustomEnchantPayload.TYPE, CustomEnchantPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ExplodePayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            // The explode, teleport and remote-attack payloads are empty, so the receiver captures
            // only the player before deferring the handler.
            player.field_13995.execute(() -> handleExplode(player));
        });

        ServerPlayNetworking.registerGlobalReceiver(TeleportPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            player.field_13995.execute(() -> handleTeleport(player));
        });

        ServerPlayNetworking.registerGlobalReceiver(RemoteAttackPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            player.field_13995.execute(() -> handleRemoteAttack(player));
        });

        ServerPlayNetworking.registerGlobalReceiver(LiftPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            // 起点取服务器上的眼睛位置, 视线取单位长度 (the server's own eye; the client's look as a unit vector)
            player.field_13995.execute(() -> handleLift(player,
                player.method_33571(),
                new class_243(payload.lx, payload.ly, payload.lz).method_1029()));
        });

        ServerPlayNetworking.registerGlobalReceiver(CustomEnchantPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            player.field_13995.execute(() -> handleCustomEnchant(player, payload.enchantId(), payload.level(), payload.slot()));
        });
    }

    /**
     * Does nothing when the id string does not parse (method_12829 returns null) or when the id
     * has no entry in the enchantment registry.
     */
    private static void handleCustomEnchant(class_3222 player, String enchantId, int level, int slot) {
        class_2378<class_1887> registry = player.method_37908().method_30349().method_30530(class_7924.field_41265);
        class_2960 id = class_2960.method_12829(enchantId);
        if (id == null) return;
        Optional<class_6880.class_6883<class_1887>> optHolder = registry.method_55841(id);
        if (optHolder.isEmpty()) return;
        class_6880<class_1887> holder = optHolder.get();
        
        // slot: 0=mainhand, 1=offhand, 2=head, 3=chest, 4=legs, 5=feet, 6=armor, 7=all
        List<class_1799> targets = new ArrayList<>();
        // A slot value outside 0 to 7 matches no case, leaves targets empty, and so changes
        // nothing.
        switch (slot) {
            case 0 -> targets.add(player.method_6047());
            case 1 -> targets.add(player.method_6079());
            case 2 -> targets.add(player.method_6118(class_1304.field_6169));
            case 3 -> targets.add(player.method_6118(class_1304.field_6174));
            case 4 -> targets.add(player.method_6118(class_1304.field_6172));
            case 5 -> targets.add(player.method_6118(class_1304.field_6166));
            case 6 -> {
                targets.add(player.method_6118(class_1304.field_6169));
                targets.add(player.method_6118(class_1304.field_6174));
                targets.add(player.method_6118(class_1304.field_6172));
                targets.add(player.method_6118(class_1304.field_6166));
            }
            case 7 -> {
                targets.add(player.method_6047());
                targets.add(player.method_6079());
                targets.add(player.method_6118(class_1304.field_6169));
                targets.add(player.method_6118(class_1304.field_6174));
                targets.add(player.method_6118(class_1304.field_6172));
                targets.add(player.method_6118(class_1304.field_6166));
            }
        }
        for (var stack : targets) {
            // Empty stacks are skipped, so no component is written to them.
            if (stack.method_7960()) continue;
            // Starts from the stack's current component, or class_9304.field_49385 when it has
            // none, so the enchantments already on the item stay and only this one is set.
            class_9304.class_9305 mutable =
                new class_9304.class_9305(
                    stack.method_57825(class_9334.field_49633, 
                        class_9304.field_49385));
            // Any level of 0 or below is passed as 0: level -3 becomes 0, while level 5 is passed
            // as 5.
            if (level <= 0) {
                mutable.method_57547(holder, 0);
            } else {
                mutable.method_57547(holder, level);
            }
            // Writes the rebuilt component back onto the same stack object that the getters above
            // returned.
            stack.method_57379(class_9334.field_49633, mutable.method_57549());
        }
    }

    private static void handleExplode(class_3222 player) {
        if (!ForceConfig.explosionEnabled) return;
        // The configured power is multiplied by 4: a setting of 2.5 gives 10.0.
        float power = ForceConfig.explosionPower * 4.0f;

        // 爆炸期间暂时无敌，避免伤到自己
        boolean wasInvuln = player.method_5655();
        player.method_5684(true);

        // The explosion is centred on the player's position, with null as the first argument and
        // false for the boolean flag.
        player.method_37908().method_8537(null, player.method_23317(), player.method_23318(), player.method_23321(), power, false, class_1937.class_7867.field_40891);

        // Restores the saved value so a player already in that state stays in it; if the explosion
        // call throws, the flag is left at true.
        player.method_5684(wasInvuln);
    }

    private static void handleTeleport(class_3222 player) {
        if (!ForceConfig.teleportEnabled) return;
        class_243 eye = player.method_33571();
        class_243 look = player.method_5720();
        double range = ForceConfig.teleportRange;
        // Casts a ray from the eye along the look vector for teleportRange blocks, with the player
        // as the context entity.
        class_3965 hit = player.method_37908().method_17742(new class_3959(eye, eye.method_1019(look.method_1021(range)),
            class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        // Teleports only when the hit type differs from field_1333, to the centre of the hit block
        // shifted up one: block (10, 64, -3) gives (10.5, 65, -2.5).
        if (hit.method_17783() != class_239.class_240.field_1333) {
            player.method_5859(hit.method_17777().method_10263() + 0.5, hit.method_17777().method_10264() + 1, hit.method_17777().method_10260() + 0.5);
        }
    }

    private static void handleRemoteAttack(class_3222 player) {
        if (!ForceConfig.onePunchEnabled) return;
        double range = ForceConfig.remoteAttackRange;
        class_243 eye = player.method_33571();
        class_243 look = player.method_5720();
        class_243 end = eye.method_1019(look.method_1021(range));
        // The search box is the ray's bounding box padded by 2 on each axis, so entities near
        // either end of the ray are still fetched.
        class_238 searchBox = new class_238(
            Math.min(eye.field_1352, end.field_1352) - 2, Math.min(eye.field_1351, end.field_1351) - 2, Math.min(eye.field_1350, end.field_1350) - 2,
            Math.max(eye.field_1352, end.field_1352) + 2, Math.max(eye.field_1351, end.field_1351) + 2, Math.max(eye.field_1350, end.field_1350) + 2);
        List<class_1309> entities = player.method_37908().method_8390(class_1309.class, searchBox, e -> e != player);
        class_1309 target = null;
        double closest = Double.MAX_VALUE;
        for (class_1309 e : entities) {
            // Projects the offset from the eye to the entity's box centre onto the look vector;
            // when look has unit length, dot is the distance along the ray.
            class_243 toE = e.method_5829().method_1005().method_1020(eye);
            double dot = toE.method_1026(look);
            // Entities behind the eye (negative dot) or past the range are ignored; both bounds
            // are inclusive.
            if (dot < 0 || dot > range) continue;
            class_243 perp = eye.method_1019(look.method_1021(dot)).method_1020(e.method_5829().method_1005());
            // The offset from the ray must be under 2, and the candidate nearest along the ray
            // wins: entities at dot 5 and dot 8, both 1 off the ray, pick the one at 5.
            if (perp.method_1033() < 2.0 && dot < closest) { closest = dot; target = e; }
        }
        if (target != null) {
            // 一拳超人: 远程攻击也放大
            float dmg = (float) ForceConfig.meleeDamageMultiplier;
            // Damage equals the multiplier itself, not the amount * mult + mult form; whether
            // modifyDamageAmount scales it again depends on what this source's method_5529
            // returns.
            target.method_5643(player.method_48923().method_48802(player), dmg);
            class_243 dir = target.method_19538().method_1020(player.method_19538()).method_1029();
            // Only the x and z of the normalized offset between the two positions are used, times
            // 3, with a fixed upward 2.0.
            target.method_18800(dir.field_1352 * 3, 2.0, dir.field_1350 * 3);
            target.field_6037 = true;
        }
    }

    /**
     * Pushes every living entity near the ray rather than only the nearest, and checks no enable
     * flag; eye comes from the server and look has already been normalized by the receiver.
     */
    private static void handleLift(class_3222 player, class_243 eye, class_243 look) {
        double range = ForceConfig.liftRange;
        class_243 end = eye.method_1019(look.method_1021(range));
        // Only entities inside this box, padded by 4, are tested, so the limit of 6 off the ray
        // below applies only to entities already fetched.
        class_238 box = new class_238(
            Math.min(eye.field_1352, end.field_1352) - 4, Math.min(eye.field_1351, end.field_1351) - 4, Math.min(eye.field_1350, end.field_1350) - 4,
            Math.max(eye.field_1352, end.field_1352) + 4, Math.max(eye.field_1351, end.field_1351) + 4, Math.max(eye.field_1350, end.field_1350) + 4);
        List<class_1309> entities = player.method_37908().method_8390(class_1309.class, box, e -> e != player);
        for (class_1309 e : entities) {
            class_243 toE = e.method_5829().method_1005().method_1020(eye);
            double dot = toE.method_1026(look);
            // Both bounds are strict, so an entity at exactly 0 or exactly the range along the ray
            // is skipped, unlike the inclusive test in handleRemoteAttack.
            if (dot > 0 && dot < range) {
                class_243 perp = eye.method_1019(look.method_1021(dot)).method_1020(e.method_5829().method_1005());
                if (perp.method_1033() < 6.0) {
                    double force = ForceConfig.liftForce;
                    double vx = look.field_1352 * force;
                    // Looking up scales the vertical push by look's y; looking level or down gives
                    // a fixed upward push of 0.6 times force, at least 3: force 10 gives 6 and
                    // force 2 gives 3, while x and z still follow the look.
                    double vy = look.field_1351 > 0 ? look.field_1351 * force : Math.max(force * 0.6, 3.0);
                    double vz = look.field_1350 * force;
                    e.method_18800(vx, vy, vz);
                    e.field_6017 = 0;
                    e.field_6037 = true;
                }
            }
        }
    }

    /**
     * Marker payloads with no fields: each codec is built from one prebuilt instance, so the
     * payload type alone is the message.
     */
    public record ExplodePayload() implements class_8710 {
        public static final class_8710.class_9154<ExplodePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("draredex", "explode"));
        public static final class_9139<class_9129, ExplodePayload> CODEC = 
            class_9139.method_56431(new ExplodePayload());
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public record TeleportPayload() implements class_8710 {
        public static final class_8710.class_9154<TeleportPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("draredex", "teleport"));
        public static final class_9139<class_9129, TeleportPayload> CODEC =
            class_9139.method_56431(new TeleportPayload());
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public record RemoteAttackPayload() implements class_8710 {
        public static final class_8710.class_9154<RemoteAttackPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("draredex", "remote_attack"));
        public static final class_9139<class_9129, RemoteAttackPayload> CODEC =
            class_9139.method_56431(new RemoteAttackPayload());
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public record LiftPayload(double ex, double ey, double ez, double lx, double ly, double lz) implements class_8710 {
        public static final class_8710.class_9154<LiftPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("draredex", "lift"));
        /**
         * Six doubles go out as eye position then look vector, and they are read back in the same
         * order; the reader must stay in step with the writer.
         */
        public static final class_9139<class_9129, LiftPayload> CODEC =
            class_9139.method_56437((buf, p) -> {
                buf.method_52940(p.ex); buf.method_52940(p.ey); buf.method_52940(p.ez);
                buf.method_52940(p.lx); buf.method_52940(p.ly); buf.method_52940(p.lz);
            }, buf -> new LiftPayload(buf.readDouble(), buf.readDouble(), buf.readDouble(),
                buf.readDouble(), buf.readDouble(), buf.readDouble()));
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }
}
